/*
 * Fills seven dependency fields of an existing AutoTunnelService. create stores one provider per
 * field, and injectMembers writes them in field order through static setters that assign straight
 * to the instance. Six fields receive a resolved value, while the settings repository field
 * receives the provider itself, so the service looks that repository up on demand instead of
 * holding one object fixed at injection time.
 */
package com.norlefen.wgt.core.service.autotunnel;

import com.norlefen.wgt.core.notification.NotificationManager;
import com.norlefen.wgt.core.service.ServiceManager;
import com.norlefen.wgt.core.tunnel.TunnelManager;
import com.norlefen.wgt.domain.repository.GeneralSettingRepository;
import com.norlefen.wgt.domain.repository.TunnelRepository;
import com.zaneschepke.networkmonitor.NetworkMonitor;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AutoTunnelService_MembersInjector implements MembersInjector<AutoTunnelService> {
  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<TunnelManager> tunnelManagerProvider;

  private final Provider<GeneralSettingRepository> settingsRepositoryProvider;

  private final Provider<TunnelRepository> tunnelsRepositoryProvider;

  private AutoTunnelService_MembersInjector(Provider<NetworkMonitor> networkMonitorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<TunnelManager> tunnelManagerProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<TunnelRepository> tunnelsRepositoryProvider) {
    // Providers are only stored here, so nothing is created until injectMembers runs.
    this.networkMonitorProvider = networkMonitorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.tunnelManagerProvider = tunnelManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.tunnelsRepositoryProvider = tunnelsRepositoryProvider;
  }

  @Override
  public void injectMembers(AutoTunnelService instance) {
    // Each resolved field costs one get per injectMembers call; injecting twice overwrites every
    // field with fresh provider results.
    injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
    injectTunnelManager(instance, tunnelManagerProvider.get());
    // Passes the provider without calling get, since the setter expects a javax.inject.Provider.
    // Each later get by the service asks the graph again, so it may receive a new repository or a
    // shared one, depending on how that binding is scoped.
    injectSettingsRepository(instance, settingsRepositoryProvider);
    injectTunnelsRepository(instance, tunnelsRepositoryProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to get an injector; the arguments follow
   * the field order used by injectMembers.
   */
  public static MembersInjector<AutoTunnelService> create(
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<TunnelManager> tunnelManagerProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<TunnelRepository> tunnelsRepositoryProvider) {
    return new AutoTunnelService_MembersInjector(networkMonitorProvider, notificationManagerProvider, ioDispatcherProvider, serviceManagerProvider, tunnelManagerProvider, settingsRepositoryProvider, tunnelsRepositoryProvider);
  }

  /**
   * The static setters assign without null checks and can be called on their own, which requires
   * the target fields to be visible to this package.
   */
  public static void injectNetworkMonitor(AutoTunnelService instance,
      NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  public static void injectNotificationManager(AutoTunnelService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectIoDispatcher(AutoTunnelService instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  public static void injectServiceManager(AutoTunnelService instance,
      ServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectTunnelManager(AutoTunnelService instance, TunnelManager tunnelManager) {
    instance.tunnelManager = tunnelManager;
  }

  /**
   * Unlike the other setters, this one takes a javax.inject.Provider, matching a field declared as
   * a provider rather than as the repository.
   */
  public static void injectSettingsRepository(AutoTunnelService instance,
      javax.inject.Provider<GeneralSettingRepository> settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectTunnelsRepository(AutoTunnelService instance,
      TunnelRepository tunnelsRepository) {
    instance.tunnelsRepository = tunnelsRepository;
  }
}
