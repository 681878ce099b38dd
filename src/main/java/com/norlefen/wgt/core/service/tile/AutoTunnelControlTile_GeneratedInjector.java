/*
 * Declares one callback that receives an AutoTunnelControlTile to have its dependencies set.
 */
package com.norlefen.wgt.core.service.tile;

public interface AutoTunnelControlTile_GeneratedInjector {
  void injectAutoTunnelControlTile(AutoTunnelControlTile autoTunnelControlTile);
}
