package com.norlefen.wgt.core.service.tile;

import android.service.quicksettings.TileService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of TunnelControlTile. It holds the service's component, built on first use from the
 * application's singleton component.
 */
public abstract class Hilt_TunnelControlTile extends TileService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Touched only from onCreate on the main thread.
   */
  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so every injected field is already set when the
    // service's own onCreate body continues after its super call.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking on the volatile field, so concurrent callers share one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag first stops any repeat call from injecting again.
      injected = true;
      ((TunnelControlTile_GeneratedInjector) this.generatedComponent()).injectTunnelControlTile(UnsafeCasts.<TunnelControlTile>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // The component manager is built here on first use.
    return this.componentManager().generatedComponent();
  }
}
