package com.norlefen.wgt.core.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.norlefen.wgt.R
import com.norlefen.wgt.core.notification.NotificationAction
import com.norlefen.wgt.core.notification.NotificationManager
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.norlefen.wgt.core.tunnel.TunnelMonitor
import com.norlefen.wgt.domain.repository.TunnelRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * The foreground service that runs while a tunnel is up. It shows the tunnel notification, with
 * the names of the running tunnels and a stop button (NotificationActionReceiver takes them down).
 */
@AndroidEntryPoint(Service::class)
abstract class BaseTunnelForegroundService : Hilt_BaseTunnelForegroundService() {

    @Inject lateinit var notificationManager: NotificationManager

    @Inject lateinit var serviceManager: ServiceManager

    @Inject lateinit var tunnelManager: TunnelManager

    @Inject lateinit var tunnelMonitor: TunnelMonitor

    @Inject lateinit var ioDispatcher: CoroutineDispatcher

    @Inject lateinit var tunnelsRepository: TunnelRepository

    private lateinit var serviceScope: CoroutineScope

    private var notificationJob: Job? = null

    private var monitorJob: Job? = null

    // The names last shown, so that a repeated start (a switch of tunnels) keeps them.
    @Volatile private var tunnelNames = emptyList<String>()

    override fun onCreate() {
        super.onCreate()
        // The scope is built here, not at construction, because ioDispatcher is injected only
        // during super.onCreate(). SupervisorJob keeps a failure in the notification job from
        // cancelling the monitor job, and the reverse.
        serviceScope = CoroutineScope(SupervisorJob() + ioDispatcher)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start command calls startForeground, since a service started with
        // startForegroundService must do so soon or the system stops the app. It passes the last
        // names so the shown list is not blanked on a repeated start.
        startForeground(NotificationManager.VPN_NOTIFICATION_ID, createTunnelNotification(tunnelNames))
        // One collector per service instance; later start commands reuse it.
        if (notificationJob == null) {
            notificationJob =
                serviceScope.launch {
                    // combine emits only after both flows have emitted once. Names follow the
                    // repository's order, and an active id with no stored tunnel adds no name.
                    // distinctUntilChanged keeps an unchanged list from re-posting the
                    // notification.
                    combine(tunnelManager.activeTunnels, tunnelsRepository.flow) { active, tunnels ->
                        tunnels.filter { it.id in active }.map { it.name }
                    }.distinctUntilChanged()
                        .collect { names ->
                            tunnelNames = names
                            notificationManager.show(NotificationManager.VPN_NOTIFICATION_ID, createTunnelNotification(names))
                        }
                }
        }
        // Statistics and ping monitoring of the running tunnels, for as long as the service runs.
        if (monitorJob == null) monitorJob = serviceScope.launch { tunnelMonitor.startMonitoring() }
        // Not restarted by the system: after the process dies no tunnel is up.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Cancelling the scope ends both jobs, so no notification update follows stopForeground.
        serviceScope.cancel()
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    /**
     * With no names the description is the empty string.
     */
    private fun createTunnelNotification(tunnelNames: List<String>): Notification =
        notificationManager.createNotification(
            channel = NotificationManager.NotificationChannels.VPN,
            title = getString(R.string.tunnel_running),
            description = tunnelNames.joinToString(", "),
            actions = listOf(notificationManager.createNotificationAction(NotificationAction.TUNNEL_OFF)),
        )
}
