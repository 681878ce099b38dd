/*
 * Builds the non-proxy userspace TunnelProvider. get() reads the application scope, both settings
 * repositories and an AmneziaWG Backend from their providers. The static provideUserspaceProvider
 * passes them to the module and rejects null. The constructor is private, so create() is the entry
 * point. The backend provider must supply the @Userspace Go backend, and since the proxy backend
 * has the same type, nothing in this class checks which one arrives.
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

/**
 * Dagger factory for the userspace TunnelProvider. Proxy settings come before the general settings
 * here, as in the UserspaceTunnel constructor (the proxy-userspace factory has them the other way
 * round).
 */
@SuppressWarnings({
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TunnelModule_ProvideUserspaceProviderFactory implements Factory<TunnelProvider> {
  private final TunnelModule module;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<ProxySettingsRepository> proxySettingsRepositoryProvider;

  private final Provider<GeneralSettingRepository> settingsRepositoryProvider;

  // Because of the import, this is org.amnezia.awg.backend.Backend, not the WireGuard Backend that
  // the kernel provider uses.
  private final Provider<Backend> backendProvider;

  private TunnelModule_ProvideUserspaceProviderFactory(TunnelModule module,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ProxySettingsRepository> proxySettingsRepositoryProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<Backend> backendProvider) {
    this.module = module;
    this.applicationScopeProvider = applicationScopeProvider;
    this.proxySettingsRepositoryProvider = proxySettingsRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.backendProvider = backendProvider;
  }

  @Override
  public TunnelProvider get() {
    // Each get() makes the module build a new UserspaceTunnel from fresh provider values. The
    // result is created anew unless the caller caches it.
    return provideUserspaceProvider(module, applicationScopeProvider.get(), proxySettingsRepositoryProvider.get(), settingsRepositoryProvider.get(), backendProvider.get());
  }

  public static TunnelModule_ProvideUserspaceProviderFactory create(TunnelModule module,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ProxySettingsRepository> proxySettingsRepositoryProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<Backend> backendProvider) {
    return new TunnelModule_ProvideUserspaceProviderFactory(module, applicationScopeProvider, proxySettingsRepositoryProvider, settingsRepositoryProvider, backendProvider);
  }

  public static TunnelProvider provideUserspaceProvider(TunnelModule instance,
      CoroutineScope applicationScope, ProxySettingsRepository proxySettingsRepository,
      GeneralSettingRepository settingsRepository, Backend backend) {
    // A null from the module method turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserspaceProvider(applicationScope, proxySettingsRepository, settingsRepository, backend));
  }
}
