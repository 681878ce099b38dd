/*
 * Builds a TunnelRepository by calling RepositoryModule.provideTunnelConfigRepository with a
 * TunnelConfigDao and a CoroutineDispatcher. Each is taken from its own provider whenever get
 * runs. The factory keeps only the module and those two providers as state, so repeated calls
 * repeat the whole construction. The static method gives the same construction to callers that
 * already hold the DAO and dispatcher.
 */
package com.norlefen.wgt.di;

import com.norlefen.wgt.data.dao.TunnelConfigDao;
import com.norlefen.wgt.domain.repository.TunnelRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideTunnelConfigRepositoryFactory implements Factory<TunnelRepository> {
  private final RepositoryModule module;

  // Queried once per get; reuse of a single DAO across calls is up to the binding behind this
  // provider.
  private final Provider<TunnelConfigDao> tunnelConfigDaoProvider;

  // Dispatcher passed straight to the module method; its choice is made by whatever binding
  // supplies this provider.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private RepositoryModule_ProvideTunnelConfigRepositoryFactory(RepositoryModule module,
      Provider<TunnelConfigDao> tunnelConfigDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.tunnelConfigDaoProvider = tunnelConfigDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TunnelRepository get() {
    // Left-to-right argument evaluation means the DAO is fetched before the dispatcher, and both
    // are fetched before the repository is built.
    return provideTunnelConfigRepository(module, tunnelConfigDaoProvider.get(), ioDispatcherProvider.get());
  }

  public static RepositoryModule_ProvideTunnelConfigRepositoryFactory create(
      RepositoryModule module, Provider<TunnelConfigDao> tunnelConfigDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideTunnelConfigRepositoryFactory(module, tunnelConfigDaoProvider, ioDispatcherProvider);
  }

  public static TunnelRepository provideTunnelConfigRepository(RepositoryModule instance,
      TunnelConfigDao tunnelConfigDao, CoroutineDispatcher ioDispatcher) {
    // Turns a null repository from the module into an exception instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideTunnelConfigRepository(tunnelConfigDao, ioDispatcher));
  }
}
