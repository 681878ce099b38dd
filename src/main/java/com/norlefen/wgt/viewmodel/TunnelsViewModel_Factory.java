/*
 * Builds TunnelsViewModel for Dagger from seven providers. create only stores them. Each get call
 * resolves all seven in field order and passes the results to newInstance, which forwards them
 * unchanged to the view model constructor. Nothing is resolved before get runs, and newInstance on
 * its own serves callers that already hold the dependencies.
 */
package com.norlefen.wgt.viewmodel;

import com.norlefen.wgt.core.tunnel.TunnelManager;
import com.norlefen.wgt.domain.repository.AppStateRepository;
import com.norlefen.wgt.domain.repository.GeneralSettingRepository;
import com.norlefen.wgt.domain.repository.GlobalEffectRepository;
import com.norlefen.wgt.domain.repository.TunnelRepository;
import com.norlefen.wgt.service.WarpConfigGenerator;
import com.norlefen.wgt.util.FileUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TunnelsViewModel_Factory implements Factory<TunnelsViewModel> {
  private final Provider<TunnelRepository> tunnelRepositoryProvider;

  private final Provider<GeneralSettingRepository> generalSettingRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<GlobalEffectRepository> globalEffectRepositoryProvider;

  private final Provider<TunnelManager> tunnelManagerProvider;

  /**
   * Resolved on every get like the others; its result is the last constructor argument.
   */
  private final Provider<WarpConfigGenerator> warpConfigGeneratorProvider;

  /**
   * Private, so create is the only way to build a factory; the seven providers are stored as given
   * and stay final for the factory's lifetime.
   */
  private TunnelsViewModel_Factory(Provider<TunnelRepository> tunnelRepositoryProvider,
      Provider<GeneralSettingRepository> generalSettingRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<GlobalEffectRepository> globalEffectRepositoryProvider,
      Provider<TunnelManager> tunnelManagerProvider,
      Provider<WarpConfigGenerator> warpConfigGeneratorProvider) {
    this.tunnelRepositoryProvider = tunnelRepositoryProvider;
    this.generalSettingRepositoryProvider = generalSettingRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.globalEffectRepositoryProvider = globalEffectRepositoryProvider;
    this.tunnelManagerProvider = tunnelManagerProvider;
    this.warpConfigGeneratorProvider = warpConfigGeneratorProvider;
  }

  /**
   * Every provider is resolved on each call; a new view model shares an instance with earlier ones
   * only if that provider is scoped to return the same object.
   */
  @Override
  public TunnelsViewModel get() {
    return newInstance(tunnelRepositoryProvider.get(), generalSettingRepositoryProvider.get(), appStateRepositoryProvider.get(), fileUtilsProvider.get(), globalEffectRepositoryProvider.get(), tunnelManagerProvider.get(), warpConfigGeneratorProvider.get());
  }

  /**
   * Returns a new factory per call, holding the given providers; calling it does not resolve any
   * of them.
   */
  public static TunnelsViewModel_Factory create(
      Provider<TunnelRepository> tunnelRepositoryProvider,
      Provider<GeneralSettingRepository> generalSettingRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<GlobalEffectRepository> globalEffectRepositoryProvider,
      Provider<TunnelManager> tunnelManagerProvider,
      Provider<WarpConfigGenerator> warpConfigGeneratorProvider) {
    return new TunnelsViewModel_Factory(tunnelRepositoryProvider, generalSettingRepositoryProvider, appStateRepositoryProvider, fileUtilsProvider, globalEffectRepositoryProvider, tunnelManagerProvider, warpConfigGeneratorProvider);
  }

  /**
   * Static, so it can build a view model without a factory instance; it does nothing beyond
   * calling the constructor with its seven arguments.
   */
  public static TunnelsViewModel newInstance(TunnelRepository tunnelRepository,
      GeneralSettingRepository generalSettingRepository,
      AppStateRepository appStateRepository, FileUtils fileUtils,
      GlobalEffectRepository globalEffectRepository, TunnelManager tunnelManager,
      WarpConfigGenerator warpConfigGenerator) {
    return new TunnelsViewModel(tunnelRepository, generalSettingRepository, appStateRepository, fileUtils, globalEffectRepository, tunnelManager, warpConfigGenerator);
  }
}
