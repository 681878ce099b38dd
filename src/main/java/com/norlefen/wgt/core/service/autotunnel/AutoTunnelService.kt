package com.norlefen.wgt.core.service.autotunnel

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.norlefen.wgt.R
import com.norlefen.wgt.core.notification.NotificationManager
import com.norlefen.wgt.core.service.ServiceManager
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.TunnelRepository
import com.zaneschepke.networkmonitor.NetworkMonitor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The auto-tunnel foreground service. ServiceManager starts it as a foreground service, so it
 * shows its notification at once; the auto-tunnel issue adds what it does while it runs.
 */
@AndroidEntryPoint(Service::class)
class AutoTunnelService : Hilt_AutoTunnelService() {

    @Inject lateinit var networkMonitor: NetworkMonitor

    @Inject lateinit var notificationManager: NotificationManager

    @Inject lateinit var ioDispatcher: CoroutineDispatcher

    @Inject lateinit var serviceManager: ServiceManager

    @Inject lateinit var tunnelManager: TunnelManager

    @Inject lateinit var settingsRepository: Provider<GeneralSettingRepository>

    @Inject lateinit var tunnelsRepository: TunnelRepository

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(
            NotificationManager.AUTO_TUNNEL_NOTIFICATION_ID,
            notificationManager.createNotification(
                channel = NotificationManager.NotificationChannels.AUTO_TUNNEL,
                title = getString(R.string.auto_tunnel_running),
            ),
        )
        return super.onStartCommand(intent, flags, startId)
    }
}
