/*
 * Supplies the DataStoreManager type that RepositoryModule_ProvideGeneralStateRepositoryFactory
 * consumes, built by RepositoryModule.providePreferencesDataStore from a Context and the IO
 * dispatcher. get resolves both providers per call and delegates to the static helper.
 */
package com.norlefen.wgt.di;

import android.content.Context;

import com.norlefen.wgt.data.DataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RepositoryModule_ProvidePreferencesDataStoreFactory implements Factory<DataStoreManager> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private RepositoryModule_ProvidePreferencesDataStoreFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DataStoreManager get() {
    // Caches nothing, so each get calls the module method again. Whether the app shares one
    // DataStoreManager depends on how the graph uses this factory.
    return providePreferencesDataStore(module, contextProvider.get(), ioDispatcherProvider.get());
  }

  public static RepositoryModule_ProvidePreferencesDataStoreFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvidePreferencesDataStoreFactory(module, contextProvider, ioDispatcherProvider);
  }

  public static DataStoreManager providePreferencesDataStore(RepositoryModule instance,
      Context context, CoroutineDispatcher ioDispatcher) {
    // A null return fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesDataStore(context, ioDispatcher));
  }
}
