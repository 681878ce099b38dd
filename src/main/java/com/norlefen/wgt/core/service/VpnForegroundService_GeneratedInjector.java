/*
 * Declares the hook through which a VpnForegroundService gets its fields filled.
 */
package com.norlefen.wgt.core.service;

public interface VpnForegroundService_GeneratedInjector {
  void injectVpnForegroundService(VpnForegroundService vpnForegroundService);
}
