/*
 * Fills five dependency fields of a RemoteControlReceiver: a coroutine scope, an app-state
 * repository, a general-settings repository, a tunnel repository and a tunnel manager. create
 * wraps the five providers in a new injector; injectMembers then calls get on each provider once
 * and routes the value through the matching static setter, which writes the field with no checks.
 * Values are fetched per call, so injecting two receivers calls every provider twice.
 */
package com.norlefen.wgt.core.broadcast;

import com.norlefen.wgt.core.tunnel.TunnelManager;
import com.norlefen.wgt.domain.repository.AppStateRepository;
import com.norlefen.wgt.domain.repository.GeneralSettingRepository;
import com.norlefen.wgt.domain.repository.TunnelRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RemoteControlReceiver_MembersInjector implements MembersInjector<RemoteControlReceiver> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<GeneralSettingRepository> settingsRepositoryProvider;

  /**
   * The provider and its setter use the plural name tunnelsRepository, matching the receiver's
   * field rather than the tunnelRepository name used by the other receivers here.
   */
  private final Provider<TunnelRepository> tunnelsRepositoryProvider;

  private final Provider<TunnelManager> tunnelManagerProvider;

  /**
   * Private; create is the single entry point and passes the providers in the same order as this
   * parameter list.
   */
  private RemoteControlReceiver_MembersInjector(
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<TunnelRepository> tunnelsRepositoryProvider,
      Provider<TunnelManager> tunnelManagerProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.tunnelsRepositoryProvider = tunnelsRepositoryProvider;
    this.tunnelManagerProvider = tunnelManagerProvider;
  }

  @Override
  public void injectMembers(RemoteControlReceiver instance) {
    // Each get happens right before its setter, so a failure partway leaves only the fields
    // already handled set.
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectAppStateRepository(instance, appStateRepositoryProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectTunnelsRepository(instance, tunnelsRepositoryProvider.get());
    injectTunnelManager(instance, tunnelManagerProvider.get());
  }

  public static MembersInjector<RemoteControlReceiver> create(
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<TunnelRepository> tunnelsRepositoryProvider,
      Provider<TunnelManager> tunnelManagerProvider) {
    return new RemoteControlReceiver_MembersInjector(applicationScopeProvider, appStateRepositoryProvider, settingsRepositoryProvider, tunnelsRepositoryProvider, tunnelManagerProvider);
  }

  public static void injectApplicationScope(RemoteControlReceiver instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  public static void injectAppStateRepository(RemoteControlReceiver instance,
      AppStateRepository appStateRepository) {
    // Writes the field directly, which needs RemoteControlReceiver to keep it non-private; nothing
    // here rejects a null value.
    instance.appStateRepository = appStateRepository;
  }

  public static void injectSettingsRepository(RemoteControlReceiver instance,
      GeneralSettingRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectTunnelsRepository(RemoteControlReceiver instance,
      TunnelRepository tunnelsRepository) {
    instance.tunnelsRepository = tunnelsRepository;
  }

  public static void injectTunnelManager(RemoteControlReceiver instance,
      TunnelManager tunnelManager) {
    instance.tunnelManager = tunnelManager;
  }
}
