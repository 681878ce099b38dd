/*
 * Declares the hook through which a TunnelForegroundService gets its fields filled.
 */
package com.norlefen.wgt.core.service;

public interface TunnelForegroundService_GeneratedInjector {
  void injectTunnelForegroundService(TunnelForegroundService tunnelForegroundService);
}
