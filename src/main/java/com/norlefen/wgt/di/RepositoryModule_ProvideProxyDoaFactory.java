/*
 * Supplies a ProxySettingsDao on request by taking an AppDatabase from its provider and passing it
 * to RepositoryModule.provideProxyDoa. Callers either go through create and then get, or call the
 * static provideProxyDoa directly when they already hold both objects. Both paths end in the same
 * non-null check.
 */
package com.norlefen.wgt.di;

import com.norlefen.wgt.data.AppDatabase;
import com.norlefen.wgt.data.dao.ProxySettingsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideProxyDoaFactory implements Factory<ProxySettingsDao> {
  // Module whose provideProxyDoa builds the DAO; set once in the constructor and never reassigned.
  private final RepositoryModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  private RepositoryModule_ProvideProxyDoaFactory(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  // Nothing is cached here, so each call asks the provider for the database again and runs the
  // module method anew.
  @Override
  public ProxySettingsDao get() {
    return provideProxyDoa(module, appDatabaseProvider.get());
  }

  public static RepositoryModule_ProvideProxyDoaFactory create(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new RepositoryModule_ProvideProxyDoaFactory(module, appDatabaseProvider);
  }

  public static ProxySettingsDao provideProxyDoa(RepositoryModule instance,
      AppDatabase appDatabase) {
    // checkNotNullFromProvides throws rather than returning null, so a null from the module method
    // fails at this point instead of later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideProxyDoa(appDatabase));
  }
}
