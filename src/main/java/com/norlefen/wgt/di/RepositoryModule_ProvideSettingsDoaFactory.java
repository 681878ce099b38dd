/*
 * Hands out a SettingsDao by taking an AppDatabase from its provider and passing it to
 * RepositoryModule.provideSettingsDoa. It can be used through create and get, or through the
 * static provideSettingsDoa when both arguments are already available. Either way the result
 * passes a non-null check.
 */
package com.norlefen.wgt.di;

import com.norlefen.wgt.data.AppDatabase;
import com.norlefen.wgt.data.dao.SettingsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideSettingsDoaFactory implements Factory<SettingsDao> {
  // Module that performs the actual DAO construction; fixed at construction time.
  private final RepositoryModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  private RepositoryModule_ProvideSettingsDoaFactory(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  // No caching: each call fetches the database from the provider and invokes the module method
  // again.
  @Override
  public SettingsDao get() {
    return provideSettingsDoa(module, appDatabaseProvider.get());
  }

  public static RepositoryModule_ProvideSettingsDoaFactory create(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new RepositoryModule_ProvideSettingsDoaFactory(module, appDatabaseProvider);
  }

  public static SettingsDao provideSettingsDoa(RepositoryModule instance,
      AppDatabase appDatabase) {
    // Throws if provideSettingsDoa returns null, so consumers never receive a null DAO from this
    // path.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsDoa(appDatabase));
  }
}
