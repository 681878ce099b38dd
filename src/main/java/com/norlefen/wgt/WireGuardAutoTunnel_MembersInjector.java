/*
 * Fills nine fields of a WireGuardAutoTunnel instance from the providers supplied to create. Each
 * injectMembers call asks every provider for a value once, in a fixed order, and assigns it. The
 * static inject methods do the single assignments and can also be called on their own. The target
 * fields must be accessible from this package.
 */
package com.norlefen.wgt;

import androidx.hilt.work.HiltWorkerFactory;

import com.norlefen.wgt.core.notification.NotificationMonitor;
import com.norlefen.wgt.core.tunnel.TunnelManager;
import com.norlefen.wgt.domain.repository.AppStateRepository;
import com.norlefen.wgt.domain.repository.GeneralSettingRepository;
import com.norlefen.wgt.domain.repository.TunnelRepository;
import com.zaneschepke.logcatter.LogReader;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * These suppressions cover raw or unchecked generic use and Kotlin-internal access that the
 * injection code may touch.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WireGuardAutoTunnel_MembersInjector implements MembersInjector<WireGuardAutoTunnel> {
  // Holds one provider per injected field. Whether get returns a shared or a new object depends on
  // how that type is bound, not on this class.
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<LogReader> logReaderProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<GeneralSettingRepository> settingsRepositoryProvider;

  private final Provider<TunnelRepository> tunnelsRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<NotificationMonitor> notificationMonitorProvider;

  private final Provider<TunnelManager> tunnelManagerProvider;

  // Private so that instances only come from create.
  private WireGuardAutoTunnel_MembersInjector(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<LogReader> logReaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<TunnelRepository> tunnelsRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<NotificationMonitor> notificationMonitorProvider,
      Provider<TunnelManager> tunnelManagerProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.logReaderProvider = logReaderProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.tunnelsRepositoryProvider = tunnelsRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.notificationMonitorProvider = notificationMonitorProvider;
    this.tunnelManagerProvider = tunnelManagerProvider;
  }

  @Override
  public void injectMembers(WireGuardAutoTunnel instance) {
    // Providers are resolved here, at injection time, not when the injector is built. A provider
    // that throws stops the sequence, leaving the later fields unset.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectLogReader(instance, logReaderProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectTunnelsRepository(instance, tunnelsRepositoryProvider.get());
    injectAppStateRepository(instance, appStateRepositoryProvider.get());
    injectNotificationMonitor(instance, notificationMonitorProvider.get());
    injectTunnelManager(instance, tunnelManagerProvider.get());
  }

  // Takes the providers in the same order as the constructor and the injectMembers calls. Swapping
  // two arguments of the same type, such as two repository providers, would still compile.
  public static MembersInjector<WireGuardAutoTunnel> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<LogReader> logReaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GeneralSettingRepository> settingsRepositoryProvider,
      Provider<TunnelRepository> tunnelsRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<NotificationMonitor> notificationMonitorProvider,
      Provider<TunnelManager> tunnelManagerProvider) {
    return new WireGuardAutoTunnel_MembersInjector(workerFactoryProvider, applicationScopeProvider, logReaderProvider, ioDispatcherProvider, settingsRepositoryProvider, tunnelsRepositoryProvider, appStateRepositoryProvider, notificationMonitorProvider, tunnelManagerProvider);
  }

  // Each static setter assigns its argument directly with no null check.
  public static void injectWorkerFactory(WireGuardAutoTunnel instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectApplicationScope(WireGuardAutoTunnel instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  // Stores the log reader on the instance the same way as the other setters.
  public static void injectLogReader(WireGuardAutoTunnel instance, LogReader logReader) {
    instance.logReader = logReader;
  }

  public static void injectIoDispatcher(WireGuardAutoTunnel instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  // The parameter is named settingsRepository but its type is GeneralSettingRepository, and it
  // writes the field of that name.
  public static void injectSettingsRepository(WireGuardAutoTunnel instance,
      GeneralSettingRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectTunnelsRepository(WireGuardAutoTunnel instance,
      TunnelRepository tunnelsRepository) {
    instance.tunnelsRepository = tunnelsRepository;
  }

  public static void injectAppStateRepository(WireGuardAutoTunnel instance,
      AppStateRepository appStateRepository) {
    instance.appStateRepository = appStateRepository;
  }

  // Sets notificationMonitor on the instance, eighth in the injectMembers order.
  public static void injectNotificationMonitor(WireGuardAutoTunnel instance,
      NotificationMonitor notificationMonitor) {
    instance.notificationMonitor = notificationMonitor;
  }

  // Sets the last field, so once injectMembers returns normally, all nine fields have been
  // assigned.
  public static void injectTunnelManager(WireGuardAutoTunnel instance,
      TunnelManager tunnelManager) {
    instance.tunnelManager = tunnelManager;
  }
}
