/*
 * Supplies a TunnelConfigDao by pulling an AppDatabase from its provider and calling
 * RepositoryModule.provideTunnelConfigDoa with it. Use it through create and get, or call the
 * static provideTunnelConfigDoa directly when a module and database are already at hand. Both
 * routes reject a null result.
 */
package com.norlefen.wgt.di;

import com.norlefen.wgt.data.AppDatabase;
import com.norlefen.wgt.data.dao.TunnelConfigDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideTunnelConfigDoaFactory implements Factory<TunnelConfigDao> {
  // Module that builds the DAO; assigned once and reused for every get.
  private final RepositoryModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  private RepositoryModule_ProvideTunnelConfigDoaFactory(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  // Each call re-reads the database provider and re-invokes the module method, because no result
  // is stored here.
  @Override
  public TunnelConfigDao get() {
    return provideTunnelConfigDoa(module, appDatabaseProvider.get());
  }

  public static RepositoryModule_ProvideTunnelConfigDoaFactory create(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new RepositoryModule_ProvideTunnelConfigDoaFactory(module, appDatabaseProvider);
  }

  public static TunnelConfigDao provideTunnelConfigDoa(RepositoryModule instance,
      AppDatabase appDatabase) {
    // Converts a null from provideTunnelConfigDoa into an exception at this point, so no null DAO
    // escapes.
    return Preconditions.checkNotNullFromProvides(instance.provideTunnelConfigDoa(appDatabase));
  }
}
