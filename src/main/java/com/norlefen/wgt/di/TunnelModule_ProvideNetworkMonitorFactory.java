/*
 * Creates a NetworkMonitor by fetching four values from their providers: a Context, a
 * GeneralSettingRepository, a CoroutineScope and a RootShell. These are handed to
 * TunnelModule.provideNetworkMonitor. The settings repository here is the same type that
 * RepositoryModule_ProvideSettingsRepositoryFactory produces, and the shell is the type
 * TunnelModule_ProvideAppRootShellFactory produces. Every get repeats the whole fetch-and-build
 * sequence, since only the module and providers are kept. The static method allows the same
 * construction with values the caller already has.
 */
package com.norlefen.wgt.di;

import android.content.Context;

import com.norlefen.wgt.domain.repository.GeneralSettingRepository;
import com.wireguard.android.util.RootShell;
import com.zaneschepke.networkmonitor.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TunnelModule_ProvideNetworkMonitorFactory implements Factory<NetworkMonitor> {
  private final TunnelModule module;

  private final Provider<Context> contextProvider;

  // Settings repository passed to the monitor; re-queried each get, so whether one instance is
  // shared depends on its binding.
  private final Provider<GeneralSettingRepository> settingsRepositoryProvider;

  // Scope handed to the monitor; this class neither creates nor cancels it.
  private final Provider<CoroutineScope> applicationScopeProvider;

  // Shell passed through unchanged; it is fetched on each get like the other dependencies.
  private final Provider<RootShell> appShellProvider;

  private TunnelModule_ProvideNetworkMonitorFactory(TunnelModule module,
      Provider<Context> contextProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<RootShell> appShellProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.appShellProvider = appShellProvider;
  }

  @Override
  public NetworkMonitor get() {
    // Providers are called left to right: context, settings repository, scope, shell. An exception
    // from any of them stops the call before the module method runs.
    return provideNetworkMonitor(module, contextProvider.get(), settingsRepositoryProvider.get(), applicationScopeProvider.get(), appShellProvider.get());
  }

  public static TunnelModule_ProvideNetworkMonitorFactory create(TunnelModule module,
      Provider<Context> contextProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<RootShell> appShellProvider) {
    return new TunnelModule_ProvideNetworkMonitorFactory(module, contextProvider, settingsRepositoryProvider, applicationScopeProvider, appShellProvider);
  }

  public static NetworkMonitor provideNetworkMonitor(TunnelModule instance, Context context,
      GeneralSettingRepository settingsRepository, CoroutineScope applicationScope,
      RootShell appShell) {
    // A null from provideNetworkMonitor is turned into an exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkMonitor(context, settingsRepository, applicationScope, appShell));
  }
}
