/*
 * Builds AutoTunnelViewModel objects for Dagger from six providers, one for each constructor
 * dependency. create wraps the providers in a factory. get pulls a value from every provider and
 * hands the results to newInstance, which calls the view-model constructor in the same order.
 */
package com.norlefen.wgt.viewmodel;

import android.content.Context;

import com.norlefen.wgt.core.service.ServiceManager;
import com.norlefen.wgt.domain.repository.AppStateRepository;
import com.norlefen.wgt.domain.repository.GeneralSettingRepository;
import com.norlefen.wgt.domain.repository.GlobalEffectRepository;
import com.zaneschepke.networkmonitor.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AutoTunnelViewModel_Factory implements Factory<AutoTunnelViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<GeneralSettingRepository> settingsRepositoryProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<GlobalEffectRepository> globalEffectRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  // This constructor is private, so create is the only way to build a factory. The six providers
  // are stored without checks and stay fixed for the factory's life.
  private AutoTunnelViewModel_Factory(Provider<Context> contextProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<GlobalEffectRepository> globalEffectRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.globalEffectRepositoryProvider = globalEffectRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public AutoTunnelViewModel get() {
    // Each call resolves all six providers anew, left to right, so whether dependencies are shared
    // or fresh depends on the providers' own scoping. If any provider throws, the call stops
    // before the constructor runs.
    return newInstance(contextProvider.get(), settingsRepositoryProvider.get(), serviceManagerProvider.get(), networkMonitorProvider.get(), globalEffectRepositoryProvider.get(), appStateRepositoryProvider.get());
  }

  public static AutoTunnelViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<GlobalEffectRepository> globalEffectRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    // Each call returns a new factory; there is no shared instance here.
    return new AutoTunnelViewModel_Factory(contextProvider, settingsRepositoryProvider, serviceManagerProvider, networkMonitorProvider, globalEffectRepositoryProvider, appStateRepositoryProvider);
  }

  // A static route that skips the providers, for callers that already hold the dependencies. The
  // arguments pass straight through in constructor order.
  public static AutoTunnelViewModel newInstance(Context context,
      GeneralSettingRepository settingsRepository, ServiceManager serviceManager,
      NetworkMonitor networkMonitor, GlobalEffectRepository globalEffectRepository,
      AppStateRepository appStateRepository) {
    return new AutoTunnelViewModel(context, settingsRepository, serviceManager, networkMonitor, globalEffectRepository, appStateRepository);
  }
}
