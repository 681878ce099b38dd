/*
 * Watches TunnelManager's tunnelHealth map and posts a dismissible VPN-channel notice for each
 * tunnel id that has just turned unhealthy. The ids seen unhealthy at the previous emission are
 * kept between emissions. A tunnel that stays unhealthy is therefore not announced again, but one
 * that recovers and fails again is.
 */
package com.norlefen.wgt.core.notification

import com.norlefen.wgt.R
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.norlefen.wgt.util.StringValue
import javax.inject.Inject

/** Notifies the user of tunnel events: a tunnel that turns unhealthy (its pings go unanswered). */
class NotificationMonitor @Inject constructor(
    private val tunnelManager: TunnelManager,
    private val notificationManager: NotificationManager,
) {
    /** The app launches this at start; it runs until cancelled. */
    suspend fun handleApplicationNotifications() {
        var unhealthy = emptySet<Int>()
        tunnelManager.tunnelHealth.collect { health ->
            val now = health.filterValues { !it.isHealthy }
            (now.keys - unhealthy).forEach { id ->
                val notification =
                    notificationManager.createNotification(
                        channel = NotificationManager.NotificationChannels.VPN,
                        title = StringValue.StringResource(R.string.tunnel_error_template, now.getValue(id).tunnelName),
                        description = StringValue.StringResource(R.string.timeout_all_attempts),
                        onGoing = false,
                    )
                // All unhealthy tunnels share this id, so each newer notice replaces the one
                // before.
                notificationManager.show(UNHEALTHY_TUNNEL_NOTIFICATION_ID, notification)
            }
            // Example: the previous set is {1} and health reports 1 and 2 unhealthy; only 2 is
            // notified, and the set becomes {1, 2}.
            unhealthy = now.keys
        }
    }

    private companion object {
        const val UNHEALTHY_TUNNEL_NOTIFICATION_ID = 101
    }
}
