/*
 * Sets four fields on an existing ShortcutsActivity: the settings and tunnel repositories, the
 * tunnel manager, and a CoroutineScope. create stores a Dagger Provider for each, and
 * injectMembers reads them in that order. Each result goes to a public static setter that assigns
 * the activity field directly, so those fields must be reachable from this package. Each setter
 * also works alone, letting a caller set a single field without the others.
 */
package com.norlefen.wgt.core.shortcut;

import com.norlefen.wgt.core.tunnel.TunnelManager;
import com.norlefen.wgt.domain.repository.GeneralSettingRepository;
import com.norlefen.wgt.domain.repository.TunnelRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ShortcutsActivity_MembersInjector implements MembersInjector<ShortcutsActivity> {
  private final Provider<GeneralSettingRepository> settingsRepositoryProvider;

  private final Provider<TunnelRepository> tunnelsRepositoryProvider;

  private final Provider<TunnelManager> tunnelManagerProvider;

  /**
   * Provider of the scope the activity receives as applicationScope; which scope that is gets
   * decided by the binding behind this provider, not here.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private ShortcutsActivity_MembersInjector(
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<TunnelRepository> tunnelsRepositoryProvider,
      Provider<TunnelManager> tunnelManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.tunnelsRepositoryProvider = tunnelsRepositoryProvider;
    this.tunnelManagerProvider = tunnelManagerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public void injectMembers(ShortcutsActivity instance) {
    // A fresh get() happens on each injection, and nothing is cached in this injector between
    // activities.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectTunnelsRepository(instance, tunnelsRepositoryProvider.get());
    injectTunnelManager(instance, tunnelManagerProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
  }

  public static MembersInjector<ShortcutsActivity> create(
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<TunnelRepository> tunnelsRepositoryProvider,
      Provider<TunnelManager> tunnelManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    // The constructor is private, so this is the only way to build the injector; the providers
    // stay untouched until injectMembers runs.
    return new ShortcutsActivity_MembersInjector(settingsRepositoryProvider, tunnelsRepositoryProvider, tunnelManagerProvider, applicationScopeProvider);
  }

  public static void injectSettingsRepository(ShortcutsActivity instance,
      GeneralSettingRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectTunnelsRepository(ShortcutsActivity instance,
      TunnelRepository tunnelsRepository) {
    instance.tunnelsRepository = tunnelsRepository;
  }

  public static void injectTunnelManager(ShortcutsActivity instance, TunnelManager tunnelManager) {
    instance.tunnelManager = tunnelManager;
  }

  public static void injectApplicationScope(ShortcutsActivity instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }
}
