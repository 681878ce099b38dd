package com.norlefen.wgt;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the Application. It owns the singleton component, and activities, services and
 * receivers reach the graph through it.
 */
public abstract class Hilt_WireGuardAutoTunnel extends Application implements GeneratedComponentManagerHolder {
  /**
   * Not synchronized, because Application.onCreate runs once on the main thread.
   */
  private boolean injected = false;

  /**
   * The supplier runs once, on the first generatedComponent() call. The context module gets the
   * Application itself, which is the Context every singleton binding receives.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerWireGuardAutoTunnel_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_WireGuardAutoTunnel.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Fields are injected before the subclass's onCreate body runs past its super call.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set before injecting, so a call that comes back in during injection does
      // nothing.
      injected = true;
      // Safe only because WireGuardAutoTunnel is the one class that extends this base.
      ((WireGuardAutoTunnel_GeneratedInjector) generatedComponent()).injectWireGuardAutoTunnel(UnsafeCasts.<WireGuardAutoTunnel>unsafeCast(this));
    }
  }
}
