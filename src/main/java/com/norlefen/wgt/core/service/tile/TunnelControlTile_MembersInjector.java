/*
 * Fills three fields of a TunnelControlTile that has already been created. create keeps one Dagger
 * Provider each for the tunnel repository, the service manager and the tunnel manager.
 * injectMembers fetches a value from each and passes it to a static setter that writes the field.
 * Since the setters assign fields directly, those fields on TunnelControlTile must be visible
 * within this package.
 */
package com.norlefen.wgt.core.service.tile;

import com.norlefen.wgt.core.service.ServiceManager;
import com.norlefen.wgt.core.tunnel.TunnelManager;
import com.norlefen.wgt.domain.repository.TunnelRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TunnelControlTile_MembersInjector implements MembersInjector<TunnelControlTile> {
  private final Provider<TunnelRepository> tunnelsRepositoryProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<TunnelManager> tunnelManagerProvider;

  private TunnelControlTile_MembersInjector(Provider<TunnelRepository> tunnelsRepositoryProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<TunnelManager> tunnelManagerProvider) {
    this.tunnelsRepositoryProvider = tunnelsRepositoryProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.tunnelManagerProvider = tunnelManagerProvider;
  }

  @Override
  public void injectMembers(TunnelControlTile instance) {
    // Providers are asked for a value on every call, so a second tile gets the same instances only
    // if the bindings behind them are scoped. Assignment runs in order: repository, service
    // manager, then tunnel manager.
    injectTunnelsRepository(instance, tunnelsRepositoryProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
    injectTunnelManager(instance, tunnelManagerProvider.get());
  }

  public static MembersInjector<TunnelControlTile> create(
      Provider<TunnelRepository> tunnelsRepositoryProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<TunnelManager> tunnelManagerProvider) {
    return new TunnelControlTile_MembersInjector(tunnelsRepositoryProvider, serviceManagerProvider, tunnelManagerProvider);
  }

  public static void injectTunnelsRepository(TunnelControlTile instance,
      TunnelRepository tunnelsRepository) {
    instance.tunnelsRepository = tunnelsRepository;
  }

  public static void injectServiceManager(TunnelControlTile instance,
      ServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectTunnelManager(TunnelControlTile instance, TunnelManager tunnelManager) {
    instance.tunnelManager = tunnelManager;
  }
}
