/*
 * Supplies the AppStateRepository by passing a DataStoreManager, an application CoroutineScope and
 * the IO dispatcher to RepositoryModule.provideGeneralStateRepository. get resolves the three
 * providers in that order on every call. It then delegates to the static helper, which rejects a
 * null result.
 */
package com.norlefen.wgt.di;

import com.norlefen.wgt.data.DataStoreManager;
import com.norlefen.wgt.domain.repository.AppStateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class RepositoryModule_ProvideGeneralStateRepositoryFactory implements Factory<AppStateRepository> {
  private final RepositoryModule module;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  /**
   * Holds a provider of the CoroutineScope handed to the repository. Any work the repository
   * launches in that scope lives as long as the scope, not as long as this factory.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private RepositoryModule_ProvideGeneralStateRepositoryFactory(RepositoryModule module,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AppStateRepository get() {
    // Resolves all three providers again on each call, so a new repository is built per get unless
    // the module method itself returns a shared one.
    return provideGeneralStateRepository(module, dataStoreManagerProvider.get(), applicationScopeProvider.get(), ioDispatcherProvider.get());
  }

  public static RepositoryModule_ProvideGeneralStateRepositoryFactory create(
      RepositoryModule module, Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideGeneralStateRepositoryFactory(module, dataStoreManagerProvider, applicationScopeProvider, ioDispatcherProvider);
  }

  public static AppStateRepository provideGeneralStateRepository(RepositoryModule instance,
      DataStoreManager dataStoreManager, CoroutineScope applicationScope,
      CoroutineDispatcher ioDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeneralStateRepository(dataStoreManager, applicationScope, ioDispatcher));
  }
}
