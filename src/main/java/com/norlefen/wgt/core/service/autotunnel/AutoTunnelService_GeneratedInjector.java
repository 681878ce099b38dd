/*
 * Declares the hook through which an AutoTunnelService gets its fields filled.
 */
package com.norlefen.wgt.core.service.autotunnel;

public interface AutoTunnelService_GeneratedInjector {
  void injectAutoTunnelService(AutoTunnelService autoTunnelService);
}
