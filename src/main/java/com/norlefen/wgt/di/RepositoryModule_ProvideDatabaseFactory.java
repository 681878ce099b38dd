/*
 * Builds the AppDatabase by passing a Context and a DatabaseCallback to
 * RepositoryModule.provideDatabase. DatabaseCallback is constructed with a provider of AppDatabase
 * rather than the database, so obtaining the callback here does not require the database to exist
 * yet.
 */
package com.norlefen.wgt.di;

import android.content.Context;

import com.norlefen.wgt.data.AppDatabase;
import com.norlefen.wgt.data.DatabaseCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DatabaseCallback> callbackProvider;

  private RepositoryModule_ProvideDatabaseFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<DatabaseCallback> callbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public AppDatabase get() {
    // Resolves the context before the callback. A null from the module method fails in the helper
    // with NullPointerException.
    return provideDatabase(module, contextProvider.get(), callbackProvider.get());
  }

  public static RepositoryModule_ProvideDatabaseFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<DatabaseCallback> callbackProvider) {
    return new RepositoryModule_ProvideDatabaseFactory(module, contextProvider, callbackProvider);
  }

  public static AppDatabase provideDatabase(RepositoryModule instance, Context context,
      DatabaseCallback callback) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context, callback));
  }
}
