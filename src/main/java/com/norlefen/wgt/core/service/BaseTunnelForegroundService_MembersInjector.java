/*
 * Fills the six dependency fields of an existing BaseTunnelForegroundService. create stores one
 * provider per field, and injectMembers resolves each provider and hands the value to a static
 * setter that writes it straight into the instance. The static setters can also be called one at a
 * time, so the target fields must be visible to this package rather than private.
 */
package com.norlefen.wgt.core.service;

import com.norlefen.wgt.core.notification.NotificationManager;
import com.norlefen.wgt.core.tunnel.TunnelManager;
import com.norlefen.wgt.core.tunnel.TunnelMonitor;
import com.norlefen.wgt.domain.repository.TunnelRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BaseTunnelForegroundService_MembersInjector implements MembersInjector<BaseTunnelForegroundService> {
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<TunnelManager> tunnelManagerProvider;

  private final Provider<TunnelMonitor> tunnelMonitorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<TunnelRepository> tunnelsRepositoryProvider;

  private BaseTunnelForegroundService_MembersInjector(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<TunnelManager> tunnelManagerProvider, Provider<TunnelMonitor> tunnelMonitorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<TunnelRepository> tunnelsRepositoryProvider) {
    // Providers are only stored here; none is resolved until injectMembers runs, so building the
    // injector never creates a dependency.
    this.notificationManagerProvider = notificationManagerProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.tunnelManagerProvider = tunnelManagerProvider;
    this.tunnelMonitorProvider = tunnelMonitorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.tunnelsRepositoryProvider = tunnelsRepositoryProvider;
  }

  @Override
  public void injectMembers(BaseTunnelForegroundService instance) {
    // Providers are resolved in field order, one get per field per call, so injecting the same
    // instance twice replaces each field with whatever the providers return the second time.
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
    injectTunnelManager(instance, tunnelManagerProvider.get());
    injectTunnelMonitor(instance, tunnelMonitorProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectTunnelsRepository(instance, tunnelsRepositoryProvider.get());
  }

  /**
   * This is the only way to get an instance, since the constructor is private; the result is
   * exposed as a plain MembersInjector.
   */
  public static MembersInjector<BaseTunnelForegroundService> create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<TunnelManager> tunnelManagerProvider,
      Provider<TunnelMonitor> tunnelMonitorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<TunnelRepository> tunnelsRepositoryProvider) {
    return new BaseTunnelForegroundService_MembersInjector(notificationManagerProvider, serviceManagerProvider, tunnelManagerProvider, tunnelMonitorProvider, ioDispatcherProvider, tunnelsRepositoryProvider);
  }

  /**
   * Each static inject method writes one field with no null check, so a null value is stored as
   * is.
   */
  public static void injectNotificationManager(BaseTunnelForegroundService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectServiceManager(BaseTunnelForegroundService instance,
      ServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectTunnelManager(BaseTunnelForegroundService instance,
      TunnelManager tunnelManager) {
    instance.tunnelManager = tunnelManager;
  }

  public static void injectTunnelMonitor(BaseTunnelForegroundService instance,
      TunnelMonitor tunnelMonitor) {
    instance.tunnelMonitor = tunnelMonitor;
  }

  public static void injectIoDispatcher(BaseTunnelForegroundService instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  public static void injectTunnelsRepository(BaseTunnelForegroundService instance,
      TunnelRepository tunnelsRepository) {
    instance.tunnelsRepository = tunnelsRepository;
  }
}
