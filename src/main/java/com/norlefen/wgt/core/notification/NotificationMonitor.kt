package com.norlefen.wgt.core.notification

import com.norlefen.wgt.core.tunnel.TunnelManager
import javax.inject.Inject

/** Notifies the user of tunnel events; its behaviour comes with the monitoring issue. */
class NotificationMonitor @Inject constructor(
    private val tunnelManager: TunnelManager,
    private val notificationManager: NotificationManager,
) {
    /** The app launches this at start; it does nothing yet (the monitoring issue fills it). */
    suspend fun handleApplicationNotifications() = Unit
}
