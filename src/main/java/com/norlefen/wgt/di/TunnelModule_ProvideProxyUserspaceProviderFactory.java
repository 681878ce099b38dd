/*
 * Builds a TunnelProvider from a CoroutineScope, a GeneralSettingRepository, a
 * ProxySettingsRepository and an org.amnezia.awg.backend.Backend. All four are fetched from their
 * providers and passed to TunnelModule.provideProxyUserspaceProvider. The two repository types
 * match what the RepositoryModule factories produce, and the Backend type matches the Amnezia
 * backend factories. It is not the com.wireguard Backend used by the kernel provider. Both this
 * class and TunnelModule_ProvideKernelProviderFactory yield TunnelProvider, so which one a
 * consumer gets depends on how the graph binds them. Each get repeats the full construction, and
 * the static method does the same for callers holding all four values.
 */
package com.norlefen.wgt.di;

import com.norlefen.wgt.core.tunnel.TunnelProvider;
import com.norlefen.wgt.domain.repository.GeneralSettingRepository;
import com.norlefen.wgt.domain.repository.ProxySettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.amnezia.awg.backend.Backend;

@SuppressWarnings({
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TunnelModule_ProvideProxyUserspaceProviderFactory implements Factory<TunnelProvider> {
  private final TunnelModule module;

  // Scope forwarded to the provider; its lifetime is managed elsewhere, not here.
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<GeneralSettingRepository> settingsRepositoryProvider;

  // Proxy settings source handed to the tunnel provider; queried afresh on every get.
  private final Provider<ProxySettingsRepository> proxySettingsRepositoryProvider;

  // Backend of the org.amnezia type; both Amnezia backend factories produce this type, and which
  // one feeds this provider is set by the graph wiring.
  private final Provider<Backend> backendProvider;

  private TunnelModule_ProvideProxyUserspaceProviderFactory(TunnelModule module,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<ProxySettingsRepository> proxySettingsRepositoryProvider,
      Provider<Backend> backendProvider) {
    this.module = module;
    this.applicationScopeProvider = applicationScopeProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.proxySettingsRepositoryProvider = proxySettingsRepositoryProvider;
    this.backendProvider = backendProvider;
  }

  @Override
  public TunnelProvider get() {
    // Resolution order is scope, general settings, proxy settings, backend. The module method runs
    // only after all four providers return.
    return provideProxyUserspaceProvider(module, applicationScopeProvider.get(), settingsRepositoryProvider.get(), proxySettingsRepositoryProvider.get(), backendProvider.get());
  }

  public static TunnelModule_ProvideProxyUserspaceProviderFactory create(TunnelModule module,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<ProxySettingsRepository> proxySettingsRepositoryProvider,
      Provider<Backend> backendProvider) {
    return new TunnelModule_ProvideProxyUserspaceProviderFactory(module, applicationScopeProvider, settingsRepositoryProvider, proxySettingsRepositoryProvider, backendProvider);
  }

  public static TunnelProvider provideProxyUserspaceProvider(TunnelModule instance,
      CoroutineScope applicationScope, GeneralSettingRepository settingsRepository,
      ProxySettingsRepository proxySettingsRepository, Backend backend) {
    // Throws on a null result, so a missing TunnelProvider fails here rather than in code that
    // uses it.
    return Preconditions.checkNotNullFromProvides(instance.provideProxyUserspaceProvider(applicationScope, settingsRepository, proxySettingsRepository, backend));
  }
}
