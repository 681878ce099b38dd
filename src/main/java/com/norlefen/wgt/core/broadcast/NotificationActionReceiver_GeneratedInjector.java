/*
 * Declares a single method that takes a NotificationActionReceiver to inject.
 */
package com.norlefen.wgt.core.broadcast;

public interface NotificationActionReceiver_GeneratedInjector {
  void injectNotificationActionReceiver(NotificationActionReceiver notificationActionReceiver);
}
