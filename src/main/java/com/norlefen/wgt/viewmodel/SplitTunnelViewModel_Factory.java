/*
 * Builds SplitTunnelViewModel for Dagger from three providers. create stores them, and each get
 * call resolves all three and passes them to newInstance, which calls the view model constructor
 * in the same order.
 */
package com.norlefen.wgt.viewmodel;

import com.norlefen.wgt.domain.repository.GlobalEffectRepository;
import com.norlefen.wgt.domain.repository.InstalledPackageRepository;
import com.norlefen.wgt.domain.repository.TunnelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SplitTunnelViewModel_Factory implements Factory<SplitTunnelViewModel> {
  private final Provider<TunnelRepository> tunnelRepositoryProvider;

  private final Provider<InstalledPackageRepository> packageRepositoryProvider;

  private final Provider<GlobalEffectRepository> globalEffectRepositoryProvider;

  private SplitTunnelViewModel_Factory(Provider<TunnelRepository> tunnelRepositoryProvider,
      Provider<InstalledPackageRepository> packageRepositoryProvider,
      Provider<GlobalEffectRepository> globalEffectRepositoryProvider) {
    this.tunnelRepositoryProvider = tunnelRepositoryProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.globalEffectRepositoryProvider = globalEffectRepositoryProvider;
  }

  @Override
  public SplitTunnelViewModel get() {
    // Every provider is resolved on each call, so each returned view model gets whatever instances
    // the providers' scopes give, whether shared or new.
    return newInstance(tunnelRepositoryProvider.get(), packageRepositoryProvider.get(), globalEffectRepositoryProvider.get());
  }

  /**
   * Returns a fresh factory on each call; the providers are only stored, so none of them runs
   * until get.
   */
  public static SplitTunnelViewModel_Factory create(
      Provider<TunnelRepository> tunnelRepositoryProvider,
      Provider<InstalledPackageRepository> packageRepositoryProvider,
      Provider<GlobalEffectRepository> globalEffectRepositoryProvider) {
    return new SplitTunnelViewModel_Factory(tunnelRepositoryProvider, packageRepositoryProvider, globalEffectRepositoryProvider);
  }

  /**
   * Can be used without Dagger when the three dependencies are already at hand; it only forwards
   * them to the constructor.
   */
  public static SplitTunnelViewModel newInstance(TunnelRepository tunnelRepository,
      InstalledPackageRepository packageRepository,
      GlobalEffectRepository globalEffectRepository) {
    return new SplitTunnelViewModel(tunnelRepository, packageRepository, globalEffectRepository);
  }
}
