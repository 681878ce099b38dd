package com.norlefen.wgt.core.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of BaseTunnelForegroundService. It holds the service's component, built on first use from
 * the application's singleton component. Hilt_TunnelForegroundService and
 * Hilt_VpnForegroundService override inject() with their own injector; their onCreate runs it
 * first and sets their flag, so the call from this onCreate finds nothing left to do and the
 * fields are written once.
 */
public abstract class Hilt_BaseTunnelForegroundService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Written and read only from onCreate, on the main thread, so it needs no volatile.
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
    // Double-checked locking. The volatile field makes the finished manager visible to other
    // threads, and the lock makes sure only one is ever built.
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
      // The flag is set before injecting, so a second call, from a subclass's onCreate or this
      // one, returns at once.
      injected = true;
      ((BaseTunnelForegroundService_GeneratedInjector) this.generatedComponent()).injectBaseTunnelForegroundService(UnsafeCasts.<BaseTunnelForegroundService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // The first call builds the component manager.
    return this.componentManager().generatedComponent();
  }
}
