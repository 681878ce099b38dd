/*
 * Builds SharedAppViewModel instances for Dagger from ten dependency providers. create only stores
 * the providers. Each get call resolves nine of them, passes the RootShell provider through
 * unresolved, and hands all ten to newInstance, which calls the constructor with the same argument
 * order. Code that already holds the dependencies can call newInstance directly and skip the
 * providers.
 */
package com.norlefen.wgt.viewmodel;

import android.content.Context;

import com.norlefen.wgt.core.service.ServiceManager;
import com.norlefen.wgt.core.tunnel.TunnelManager;
import com.norlefen.wgt.domain.repository.AppStateRepository;
import com.norlefen.wgt.domain.repository.GeneralSettingRepository;
import com.norlefen.wgt.domain.repository.GlobalEffectRepository;
import com.norlefen.wgt.domain.repository.TunnelRepository;
import com.norlefen.wgt.util.FileUtils;
import com.wireguard.android.util.RootShell;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SharedAppViewModel_Factory implements Factory<SharedAppViewModel> {
  /**
   * The fields are final and set once in the constructor, so a factory always uses the providers
   * it was created with.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<TunnelManager> tunnelManagerProvider;

  private final Provider<GlobalEffectRepository> globalEffectRepositoryProvider;

  private final Provider<TunnelRepository> tunnelRepositoryProvider;

  private final Provider<GeneralSettingRepository> settingsRepositoryProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  /**
   * Unlike the other nine providers, this one is never resolved by the factory: get hands it to
   * the view model as it is, which leaves any RootShell lookup to the view model.
   */
  private final Provider<RootShell> rootShellProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private, so instances come only through create; each provider is stored as given, and none is
   * called here.
   */
  private SharedAppViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<ServiceManager> serviceManagerProvider, Provider<TunnelManager> tunnelManagerProvider,
      Provider<GlobalEffectRepository> globalEffectRepositoryProvider,
      Provider<TunnelRepository> tunnelRepositoryProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<RootShell> rootShellProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.tunnelManagerProvider = tunnelManagerProvider;
    this.globalEffectRepositoryProvider = globalEffectRepositoryProvider;
    this.tunnelRepositoryProvider = tunnelRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.rootShellProvider = rootShellProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * The providers are resolved on every call, so whether two view models share a repository or
   * manager depends on how each provider is scoped, not on this factory.
   */
  @Override
  public SharedAppViewModel get() {
    return newInstance(contextProvider.get(), appStateRepositoryProvider.get(), serviceManagerProvider.get(), tunnelManagerProvider.get(), globalEffectRepositoryProvider.get(), tunnelRepositoryProvider.get(), settingsRepositoryProvider.get(), fileUtilsProvider.get(), rootShellProvider, ioDispatcherProvider.get());
  }

  /**
   * Returns a new factory on every call, holding the ten providers in the order given; no provider
   * is resolved until get runs.
   */
  public static SharedAppViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<ServiceManager> serviceManagerProvider, Provider<TunnelManager> tunnelManagerProvider,
      Provider<GlobalEffectRepository> globalEffectRepositoryProvider,
      Provider<TunnelRepository> tunnelRepositoryProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<RootShell> rootShellProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SharedAppViewModel_Factory(contextProvider, appStateRepositoryProvider, serviceManagerProvider, tunnelManagerProvider, globalEffectRepositoryProvider, tunnelRepositoryProvider, settingsRepositoryProvider, fileUtilsProvider, rootShellProvider, ioDispatcherProvider);
  }

  /**
   * The RootShell parameter is declared as javax.inject.Provider. The stored
   * dagger.internal.Provider is a subtype of it, which lets get pass rootShellProvider through
   * without wrapping.
   */
  public static SharedAppViewModel newInstance(Context context,
      AppStateRepository appStateRepository, ServiceManager serviceManager,
      TunnelManager tunnelManager, GlobalEffectRepository globalEffectRepository,
      TunnelRepository tunnelRepository, GeneralSettingRepository settingsRepository,
      FileUtils fileUtils, javax.inject.Provider<RootShell> rootShell,
      CoroutineDispatcher ioDispatcher) {
    return new SharedAppViewModel(context, appStateRepository, serviceManager, tunnelManager, globalEffectRepository, tunnelRepository, settingsRepository, fileUtils, rootShell, ioDispatcher);
  }
}
