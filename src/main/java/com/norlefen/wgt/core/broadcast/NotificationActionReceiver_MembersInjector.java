/*
 * Fills four dependency fields of a NotificationActionReceiver: a tunnel manager, a tunnel
 * repository, a general-settings repository and a coroutine scope. The instance keeps only
 * providers; each injectMembers call pulls one value from every provider and passes it to a static
 * setter that assigns the field directly. The static setters also let other code set a single
 * field on its own, with no injector instance.
 */
package com.norlefen.wgt.core.broadcast;

import com.norlefen.wgt.core.tunnel.TunnelManager;
import com.norlefen.wgt.domain.repository.GeneralSettingRepository;
import com.norlefen.wgt.domain.repository.TunnelRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NotificationActionReceiver_MembersInjector implements MembersInjector<NotificationActionReceiver> {
  private final Provider<TunnelManager> tunnelManagerProvider;

  private final Provider<TunnelRepository> tunnelRepositoryProvider;

  /**
   * Supplies a GeneralSettingRepository, stored in the receiver's settingsRepository field.
   */
  private final Provider<GeneralSettingRepository> settingsRepositoryProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  /**
   * Private, so instances come only from create; providers are stored as given, with no null
   * check.
   */
  private NotificationActionReceiver_MembersInjector(Provider<TunnelManager> tunnelManagerProvider,
      Provider<TunnelRepository> tunnelRepositoryProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.tunnelManagerProvider = tunnelManagerProvider;
    this.tunnelRepositoryProvider = tunnelRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public void injectMembers(NotificationActionReceiver instance) {
    // Fetched in this order: manager, tunnel repository, settings, scope; a throwing provider
    // leaves the later fields unset for this call.
    injectTunnelManager(instance, tunnelManagerProvider.get());
    injectTunnelRepository(instance, tunnelRepositoryProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
  }

  public static MembersInjector<NotificationActionReceiver> create(
      Provider<TunnelManager> tunnelManagerProvider,
      Provider<TunnelRepository> tunnelRepositoryProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new NotificationActionReceiver_MembersInjector(tunnelManagerProvider, tunnelRepositoryProvider, settingsRepositoryProvider, applicationScopeProvider);
  }

  public static void injectTunnelManager(NotificationActionReceiver instance,
      TunnelManager tunnelManager) {
    // Plain field assignment, so NotificationActionReceiver must not declare these fields private;
    // calling a setter again simply replaces the earlier value.
    instance.tunnelManager = tunnelManager;
  }

  public static void injectTunnelRepository(NotificationActionReceiver instance,
      TunnelRepository tunnelRepository) {
    instance.tunnelRepository = tunnelRepository;
  }

  public static void injectSettingsRepository(NotificationActionReceiver instance,
      GeneralSettingRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectApplicationScope(NotificationActionReceiver instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }
}
