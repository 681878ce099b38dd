/*
 * Supplies the NotificationMonitor by resolving a TunnelManager and a NotificationManager and
 * passing both to AppModule.provideNotificationMonitor. create stores the module and the two
 * providers. get resolves both providers and delegates to the static helper, which can also be
 * called directly with ready instances.
 */
package com.norlefen.wgt.di;

import com.norlefen.wgt.core.notification.NotificationManager;
import com.norlefen.wgt.core.notification.NotificationMonitor;
import com.norlefen.wgt.core.tunnel.TunnelManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideNotificationMonitorFactory implements Factory<NotificationMonitor> {
  private final AppModule module;

  private final Provider<TunnelManager> tunnelManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private AppModule_ProvideNotificationMonitorFactory(AppModule module,
      Provider<TunnelManager> tunnelManagerProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.module = module;
    this.tunnelManagerProvider = tunnelManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationMonitor get() {
    // Resolves the tunnel manager before the notification manager, so any side effects of building
    // them happen in that order.
    return provideNotificationMonitor(module, tunnelManagerProvider.get(), notificationManagerProvider.get());
  }

  public static AppModule_ProvideNotificationMonitorFactory create(AppModule module,
      Provider<TunnelManager> tunnelManagerProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new AppModule_ProvideNotificationMonitorFactory(module, tunnelManagerProvider, notificationManagerProvider);
  }

  public static NotificationMonitor provideNotificationMonitor(AppModule instance,
      TunnelManager tunnelManager, NotificationManager notificationManager) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationMonitor(tunnelManager, notificationManager));
  }
}
