/*
 * Builds GlobalSplitTunnelViewModel objects for Dagger from four providers: tunnels, installed
 * packages, app state and global effects. create wraps the providers in a factory. get pulls one
 * value from each provider and passes them to newInstance, which calls the constructor in the same
 * order.
 */
package com.norlefen.wgt.viewmodel;

import com.norlefen.wgt.domain.repository.AppStateRepository;
import com.norlefen.wgt.domain.repository.GlobalEffectRepository;
import com.norlefen.wgt.domain.repository.InstalledPackageRepository;
import com.norlefen.wgt.domain.repository.TunnelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GlobalSplitTunnelViewModel_Factory implements Factory<GlobalSplitTunnelViewModel> {
  private final Provider<TunnelRepository> tunnelRepositoryProvider;

  private final Provider<InstalledPackageRepository> packageRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<GlobalEffectRepository> globalEffectRepositoryProvider;

  // This constructor is private, so instances come only from create. The providers are kept as
  // given, with no null checks.
  private GlobalSplitTunnelViewModel_Factory(Provider<TunnelRepository> tunnelRepositoryProvider,
      Provider<InstalledPackageRepository> packageRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<GlobalEffectRepository> globalEffectRepositoryProvider) {
    this.tunnelRepositoryProvider = tunnelRepositoryProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.globalEffectRepositoryProvider = globalEffectRepositoryProvider;
  }

  @Override
  public GlobalSplitTunnelViewModel get() {
    // Resolves all four providers on every call, in argument order. If one throws, later providers
    // are not queried and no view model is built.
    return newInstance(tunnelRepositoryProvider.get(), packageRepositoryProvider.get(), appStateRepositoryProvider.get(), globalEffectRepositoryProvider.get());
  }

  public static GlobalSplitTunnelViewModel_Factory create(
      Provider<TunnelRepository> tunnelRepositoryProvider,
      Provider<InstalledPackageRepository> packageRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<GlobalEffectRepository> globalEffectRepositoryProvider) {
    // Each call returns a new factory; unlike the no-argument factories, there is no shared
    // instance.
    return new GlobalSplitTunnelViewModel_Factory(tunnelRepositoryProvider, packageRepositoryProvider, appStateRepositoryProvider, globalEffectRepositoryProvider);
  }

  // A direct construction path for callers that already hold the four dependencies, skipping the
  // providers.
  public static GlobalSplitTunnelViewModel newInstance(TunnelRepository tunnelRepository,
      InstalledPackageRepository packageRepository, AppStateRepository appStateRepository,
      GlobalEffectRepository globalEffectRepository) {
    return new GlobalSplitTunnelViewModel(tunnelRepository, packageRepository, appStateRepository, globalEffectRepository);
  }
}
