/*
 * Builds a ProxySettingsRepository by calling RepositoryModule.provideProxySettingsRepository with
 * a ProxySettingsDao and a CoroutineDispatcher. Each of the two is pulled from its own provider at
 * the moment get runs. Apart from the module and these two providers the factory holds no state.
 * Every get therefore returns whatever the module method yields for the dependencies current at
 * that call. The static method offers the same construction to callers that already have the DAO
 * and dispatcher in hand.
 */
package com.norlefen.wgt.di;

import com.norlefen.wgt.data.dao.ProxySettingsDao;
import com.norlefen.wgt.domain.repository.ProxySettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideProxySettingsRepositoryFactory implements Factory<ProxySettingsRepository> {
  private final RepositoryModule module;

  // Source of the DAO; it is queried on every get, so any reuse of one DAO instance depends on the
  // binding behind this provider.
  private final Provider<ProxySettingsDao> proxySettingsDaoProvider;

  // Dispatcher passed through to the repository; which dispatcher arrives is decided by the
  // binding behind this provider, not here.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private RepositoryModule_ProvideProxySettingsRepositoryFactory(RepositoryModule module,
      Provider<ProxySettingsDao> proxySettingsDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.proxySettingsDaoProvider = proxySettingsDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ProxySettingsRepository get() {
    // Java evaluates arguments left to right, so the DAO provider is asked before the dispatcher
    // provider, and both before the module method runs.
    return provideProxySettingsRepository(module, proxySettingsDaoProvider.get(), ioDispatcherProvider.get());
  }

  public static RepositoryModule_ProvideProxySettingsRepositoryFactory create(
      RepositoryModule module, Provider<ProxySettingsDao> proxySettingsDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideProxySettingsRepositoryFactory(module, proxySettingsDaoProvider, ioDispatcherProvider);
  }

  public static ProxySettingsRepository provideProxySettingsRepository(RepositoryModule instance,
      ProxySettingsDao proxySettingsDao, CoroutineDispatcher ioDispatcher) {
    // A null from the module method is turned into an exception here instead of being handed to
    // whoever requested the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideProxySettingsRepository(proxySettingsDao, ioDispatcher));
  }
}
