/*
 * Produces a GeneralSettingRepository by passing a SettingsDao and a CoroutineDispatcher to
 * RepositoryModule.provideSettingsRepository. Both values are fetched from their providers at each
 * get call. Nothing is cached, so each request runs the module method with the dependencies
 * current at that moment. The static provideSettingsRepository performs the same construction for
 * callers that supply the DAO and dispatcher themselves.
 */
package com.norlefen.wgt.di;

import com.norlefen.wgt.data.dao.SettingsDao;
import com.norlefen.wgt.domain.repository.GeneralSettingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideSettingsRepositoryFactory implements Factory<GeneralSettingRepository> {
  private final RepositoryModule module;

  // Queried on every get; whether the same DAO comes back each time depends on how that provider
  // is bound.
  private final Provider<SettingsDao> settingsDaoProvider;

  // Dispatcher forwarded unchanged to the module method; this class does not choose or inspect it.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private RepositoryModule_ProvideSettingsRepositoryFactory(RepositoryModule module,
      Provider<SettingsDao> settingsDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.settingsDaoProvider = settingsDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GeneralSettingRepository get() {
    // Arguments resolve left to right: the DAO provider first, then the dispatcher provider, then
    // the module call.
    return provideSettingsRepository(module, settingsDaoProvider.get(), ioDispatcherProvider.get());
  }

  public static RepositoryModule_ProvideSettingsRepositoryFactory create(RepositoryModule module,
      Provider<SettingsDao> settingsDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideSettingsRepositoryFactory(module, settingsDaoProvider, ioDispatcherProvider);
  }

  public static GeneralSettingRepository provideSettingsRepository(RepositoryModule instance,
      SettingsDao settingsDao, CoroutineDispatcher ioDispatcher) {
    // A null result from the module becomes an exception here rather than a null repository for
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository(settingsDao, ioDispatcher));
  }
}
