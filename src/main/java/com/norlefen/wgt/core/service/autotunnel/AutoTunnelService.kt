package com.norlefen.wgt.core.service.autotunnel

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.norlefen.wgt.R
import com.norlefen.wgt.core.notification.NotificationAction
import com.norlefen.wgt.core.notification.NotificationManager
import com.norlefen.wgt.core.service.ServiceManager
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.norlefen.wgt.data.entity.Settings
import com.norlefen.wgt.data.entity.TunnelConfig
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.TunnelRepository
import com.zaneschepke.networkmonitor.ConnectivityState
import com.zaneschepke.networkmonitor.NetworkMonitor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

/**
 * The auto-tunnel foreground service. While it runs it follows the device's networks and the
 * auto-tunnel settings and, once they have been still for the debounce delay, starts, switches or
 * stops tunnels by the rules of [autoTunnelAction]. It stops itself when auto-tunnelling is turned off.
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

    private lateinit var scope: CoroutineScope

    override fun onBind(intent: Intent?): IBinder? = null

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onCreate() {
        super.onCreate()
        // Cleared again in onDestroy, so the flag follows this instance's lifetime.
        serviceManager.autoTunnelActive.value = true
        // Built after super.onCreate(), which injects ioDispatcher.
        scope = CoroutineScope(SupervisorJob() + ioDispatcher)
        scope.launch {
            // combine waits until both settings and connectivity have emitted, so nothing is
            // decided before the network state is known.
            combine(settingsRepository.get().flow, networkMonitor.connectivityStateFlow, ::Pair)
                // A change while the delay runs starts it again; a tunnel being switched is not interrupted.
                .mapLatest { (settings, connectivity) ->
                    if (!settings.isAutoTunnelEnabled) {
                        // onDestroy cancels the scope, which ends this collection. The null is
                        // dropped by filterNotNull.
                        stopSelf()
                        return@mapLatest null
                    }
                    // For example, with debounceDelaySeconds = 3, a change followed by another 2 s
                    // later restarts the wait, and the action is decided 3 s after the second
                    // change. A delay of zero or less does not wait.
                    delay(settings.debounceDelaySeconds.seconds)
                    // Tunnels are read after the wait, so edits made during it are counted.
                    autoTunnelAction(settings, connectivity, tunnelsRepository.getAll())
                }
                .filterNotNull()
                .collect { carryOut(it) }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Called on every start command, as a service started with startForegroundService must do
        // soon after each start.
        startForeground(
            NotificationManager.AUTO_TUNNEL_NOTIFICATION_ID,
            notificationManager.createNotification(
                channel = NotificationManager.NotificationChannels.AUTO_TUNNEL,
                title = getString(R.string.auto_tunnel_running),
                actions = listOf(notificationManager.createNotificationAction(NotificationAction.AUTO_TUNNEL_OFF)),
            ),
        )
        // Service's default result is START_STICKY, so the system may recreate the service.
        // onCreate then reads the settings again.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        // Cancelled before the flag is cleared, so no action runs once the service reports itself
        // inactive.
        scope.cancel()
        serviceManager.autoTunnelActive.value = false
        super.onDestroy()
    }

    private suspend fun carryOut(action: AutoTunnelAction) {
        when (action) {
            is AutoTunnelAction.Start -> {
                // Other tunnels are stopped only after the start succeeds, so a failed switch
                // leaves the running ones up. An id with no stored config is left as it is.
                tunnelManager.startTunnel(action.tunnel)
                    .onSuccess {
                        // With multi-tunnel the other tunnels stay up after a start: switching takes them down.
                        (tunnelManager.activeTunnels.value.keys - action.tunnel.id).forEach { id ->
                            tunnelsRepository.getById(id)?.let { tunnelManager.stopTunnel(it) }
                        }
                    }
                    .onFailure { Log.w(TAG, "Starting ${action.tunnel.name} failed", it) }
            }
            // With nothing up, repeated Stop decisions make no call.
            AutoTunnelAction.Stop ->
                if (tunnelManager.activeTunnels.value.isNotEmpty()) {
                    tunnelManager.stopActiveTunnels().onFailure { Log.w(TAG, "Stopping the tunnels failed", it) }
                }
            // Keep passes filterNotNull but changes nothing.
            AutoTunnelAction.Keep -> Unit
        }
    }

    private companion object {
        const val TAG = "AutoTunnelService"
    }
}

/** What auto-tunnelling does on a network. */
sealed interface AutoTunnelAction {
    data class Start(val tunnel: TunnelConfig) : AutoTunnelAction

    data object Stop : AutoTunnelAction

    data object Keep : AutoTunnelAction
}

/**
 * The auto-tunnel rules. Ethernet comes before Wi-Fi, Wi-Fi before mobile data. On ethernet and
 * mobile data: the ethernet / mobile-data tunnel (else the default one) when tunnelling there is on,
 * no tunnel when it is off. On Wi-Fi: no tunnel when tunnelling on Wi-Fi is off or the network is
 * trusted, else the tunnel whose networks hold its name (else the default one). With no network:
 * no tunnel when stop-on-no-internet is on, else no change. [tunnels] are in position order; the
 * default tunnel is the primary one, else the first. Names match exactly, or with wildcards when on.
 */
fun autoTunnelAction(settings: Settings, connectivity: ConnectivityState, tunnels: List<TunnelConfig>): AutoTunnelAction {
    // Null when there are no tunnels, in which case every start below yields Keep.
    val default = tunnels.firstOrNull { it.isPrimaryTunnel } ?: tunnels.firstOrNull()
    // With no tunnel to start, the answer is Keep, not Stop, so tunnels already up stay up.
    fun start(tunnel: TunnelConfig?) = tunnel?.let { AutoTunnelAction.Start(it) } ?: AutoTunnelAction.Keep
    // A null SSID matches no name. On such a Wi-Fi network the trusted list never applies, and the
    // default tunnel is chosen.
    fun Set<String>.holds(ssid: String?) = ssid != null && any { ssidMatches(it, ssid, settings.isWildcardsEnabled) }
    // The branch order sets the priority. A device on both ethernet and Wi-Fi follows the ethernet
    // rules only.
    return when {
        connectivity.ethernetConnected ->
            if (settings.isTunnelOnEthernetEnabled) start(tunnels.firstOrNull { it.isEthernetTunnel } ?: default)
            else AutoTunnelAction.Stop
        connectivity.wifiConnected -> {
            val ssid = connectivity.wifiSsid
            when {
                !settings.isTunnelOnWifiEnabled || settings.trustedNetworkSSIDs.holds(ssid) -> AutoTunnelAction.Stop
                else -> start(tunnels.firstOrNull { it.tunnelNetworks.holds(ssid) } ?: default)
            }
        }
        connectivity.cellularConnected ->
            if (settings.isTunnelOnMobileDataEnabled) start(tunnels.firstOrNull { it.isMobileDataTunnel } ?: default)
            else AutoTunnelAction.Stop
        // Reached only when no network of the three is connected.
        settings.isStopOnNoInternetEnabled -> AutoTunnelAction.Stop
        else -> AutoTunnelAction.Keep
    }
}

/** With [wildcards], `*` in [name] stands for any run of characters and `?` for one character. */
fun ssidMatches(name: String, ssid: String, wildcards: Boolean): Boolean {
    // Exact and case-sensitive.
    if (!wildcards) return name == ssid
    // Literal parts are escaped, so regex characters in names match themselves. For example,
    // "Cafe?" matches "Cafe1" but not "Cafe12", and "*" alone matches every SSID.
    val pattern = name.split('*').joinToString(".*") { part -> part.split('?').joinToString(".") { Regex.escape(it) } }
    // matches needs the whole SSID to fit, not just a substring.
    return Regex(pattern).matches(ssid)
}
