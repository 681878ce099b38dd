/*
 * Injects a VpnForegroundService's fields once, before the inherited onCreate runs, using the
 * injector from the component holder.
 */
package com.norlefen.wgt.core.service;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VpnForegroundService extends BaseTunnelForegroundService {
  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injection must come first so the base onCreate already sees its fields set.
    inject();
    super.onCreate();
  }

  @Override
  protected void inject() {
    // The flag makes any repeat call do nothing.
    if (!injected) {
      injected = true;
      ((VpnForegroundService_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_VpnForegroundService>unsafeCast(this)).generatedComponent()).injectVpnForegroundService(UnsafeCasts.<VpnForegroundService>unsafeCast(this));
    }
  }
}
