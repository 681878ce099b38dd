/*
 * Builds SettingsViewModel objects for Dagger from four providers: general settings, a shortcut
 * manager, app state and global effects. create wraps them in a factory. get resolves each one and
 * passes the values to newInstance, which calls the constructor in the same order.
 */
package com.norlefen.wgt.viewmodel;

import com.norlefen.wgt.core.shortcut.ShortcutManager;
import com.norlefen.wgt.domain.repository.AppStateRepository;
import com.norlefen.wgt.domain.repository.GeneralSettingRepository;
import com.norlefen.wgt.domain.repository.GlobalEffectRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<GeneralSettingRepository> settingsRepositoryProvider;

  private final Provider<ShortcutManager> shortcutManagerProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<GlobalEffectRepository> globalEffectRepositoryProvider;

  // This constructor is private, so factories come only from create. The providers are stored
  // without checks.
  private SettingsViewModel_Factory(Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<ShortcutManager> shortcutManagerProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<GlobalEffectRepository> globalEffectRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.shortcutManagerProvider = shortcutManagerProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.globalEffectRepositoryProvider = globalEffectRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Every call queries all four providers in argument order and builds a new view model. A
    // provider that throws stops the call before the constructor runs.
    return newInstance(settingsRepositoryProvider.get(), shortcutManagerProvider.get(), appStateRepositoryProvider.get(), globalEffectRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<ShortcutManager> shortcutManagerProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<GlobalEffectRepository> globalEffectRepositoryProvider) {
    // Each call wraps the given providers in a new factory.
    return new SettingsViewModel_Factory(settingsRepositoryProvider, shortcutManagerProvider, appStateRepositoryProvider, globalEffectRepositoryProvider);
  }

  // A static path that skips the providers, for callers that already hold the dependencies.
  public static SettingsViewModel newInstance(GeneralSettingRepository settingsRepository,
      ShortcutManager shortcutManager, AppStateRepository appStateRepository,
      GlobalEffectRepository globalEffectRepository) {
    return new SettingsViewModel(settingsRepository, shortcutManager, appStateRepository, globalEffectRepository);
  }
}
