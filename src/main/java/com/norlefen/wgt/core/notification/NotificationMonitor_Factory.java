/*
 * Builds NotificationMonitor objects: create stores one provider per constructor argument, and get
 * resolves both and passes them to newInstance, which calls the constructor directly.
 */
package com.norlefen.wgt.core.notification;

import com.norlefen.wgt.core.tunnel.TunnelManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationMonitor_Factory implements Factory<NotificationMonitor> {
  private final Provider<TunnelManager> tunnelManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private NotificationMonitor_Factory(Provider<TunnelManager> tunnelManagerProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.tunnelManagerProvider = tunnelManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationMonitor get() {
    // The tunnel manager provider is asked first, then the notification manager one; every call
    // builds a fresh monitor, so any sharing has to come from a scope around this factory.
    return newInstance(tunnelManagerProvider.get(), notificationManagerProvider.get());
  }

  public static NotificationMonitor_Factory create(
      Provider<TunnelManager> tunnelManagerProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new NotificationMonitor_Factory(tunnelManagerProvider, notificationManagerProvider);
  }

  public static NotificationMonitor newInstance(TunnelManager tunnelManager,
      NotificationManager notificationManager) {
    return new NotificationMonitor(tunnelManager, notificationManager);
  }
}
