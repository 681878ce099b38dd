/*
 * Sets three dependencies on an AutoTunnelControlTile that already exists rather than constructing
 * it. create stores one Dagger Provider each for the settings repository, the tunnel repository
 * and the service manager. injectMembers pulls a value from each provider and hands it to a static
 * setter that assigns the tile's field directly. Because the setters write fields from another
 * class, those fields on AutoTunnelControlTile must be visible within this package.
 */
package com.norlefen.wgt.core.service.tile;

import com.norlefen.wgt.core.service.ServiceManager;
import com.norlefen.wgt.domain.repository.GeneralSettingRepository;
import com.norlefen.wgt.domain.repository.TunnelRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AutoTunnelControlTile_MembersInjector implements MembersInjector<AutoTunnelControlTile> {
  private final Provider<GeneralSettingRepository> settingsRepositoryProvider;

  private final Provider<TunnelRepository> tunnelsRepositoryProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private AutoTunnelControlTile_MembersInjector(
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<TunnelRepository> tunnelsRepositoryProvider,
      Provider<ServiceManager> serviceManagerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.tunnelsRepositoryProvider = tunnelsRepositoryProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public void injectMembers(AutoTunnelControlTile instance) {
    // get() is called on every injection, so whether two tiles share one repository depends on how
    // the provider is bound, not on this class.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectTunnelsRepository(instance, tunnelsRepositoryProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static MembersInjector<AutoTunnelControlTile> create(
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<TunnelRepository> tunnelsRepositoryProvider,
      Provider<ServiceManager> serviceManagerProvider) {
    // The constructor is private, so this factory method is the only way to obtain an injector.
    // The providers are stored here and are not invoked until injectMembers runs.
    return new AutoTunnelControlTile_MembersInjector(settingsRepositoryProvider, tunnelsRepositoryProvider, serviceManagerProvider);
  }

  public static void injectSettingsRepository(AutoTunnelControlTile instance,
      GeneralSettingRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectTunnelsRepository(AutoTunnelControlTile instance,
      TunnelRepository tunnelsRepository) {
    instance.tunnelsRepository = tunnelsRepository;
  }

  public static void injectServiceManager(AutoTunnelControlTile instance,
      ServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
