/*
 * Declares one callback that receives a TunnelControlTile to have its dependencies set.
 */
package com.norlefen.wgt.core.service.tile;

public interface TunnelControlTile_GeneratedInjector {
  void injectTunnelControlTile(TunnelControlTile tunnelControlTile);
}
