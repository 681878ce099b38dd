/*
 * Declares the hook through which a BaseTunnelForegroundService gets its fields filled.
 */
package com.norlefen.wgt.core.service;

public interface BaseTunnelForegroundService_GeneratedInjector {
  void injectBaseTunnelForegroundService(BaseTunnelForegroundService baseTunnelForegroundService);
}
