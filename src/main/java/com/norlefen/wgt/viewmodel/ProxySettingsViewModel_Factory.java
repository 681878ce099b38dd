/*
 * Builds ProxySettingsViewModel objects for Dagger from two providers, one for proxy settings and
 * one for global effects. get resolves both and forwards them to newInstance, which calls the
 * constructor.
 */
package com.norlefen.wgt.viewmodel;

import com.norlefen.wgt.domain.repository.GlobalEffectRepository;
import com.norlefen.wgt.domain.repository.ProxySettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProxySettingsViewModel_Factory implements Factory<ProxySettingsViewModel> {
  private final Provider<ProxySettingsRepository> proxySettingsRepositoryProvider;

  private final Provider<GlobalEffectRepository> globalEffectRepositoryProvider;

  // This constructor is private, so create is the only entry point. The providers are held as
  // given.
  private ProxySettingsViewModel_Factory(
      Provider<ProxySettingsRepository> proxySettingsRepositoryProvider,
      Provider<GlobalEffectRepository> globalEffectRepositoryProvider) {
    this.proxySettingsRepositoryProvider = proxySettingsRepositoryProvider;
    this.globalEffectRepositoryProvider = globalEffectRepositoryProvider;
  }

  @Override
  public ProxySettingsViewModel get() {
    // Resolves the proxy settings provider before the global effect provider on every call, so
    // each call yields a new view model.
    return newInstance(proxySettingsRepositoryProvider.get(), globalEffectRepositoryProvider.get());
  }

  public static ProxySettingsViewModel_Factory create(
      Provider<ProxySettingsRepository> proxySettingsRepositoryProvider,
      Provider<GlobalEffectRepository> globalEffectRepositoryProvider) {
    // Returns a new factory on every call.
    return new ProxySettingsViewModel_Factory(proxySettingsRepositoryProvider, globalEffectRepositoryProvider);
  }

  // Constructs the view model directly from already resolved dependencies, skipping the providers.
  public static ProxySettingsViewModel newInstance(
      ProxySettingsRepository proxySettingsRepository,
      GlobalEffectRepository globalEffectRepository) {
    return new ProxySettingsViewModel(proxySettingsRepository, globalEffectRepository);
  }
}
