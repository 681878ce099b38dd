package com.norlefen.wgt.core.tunnel

import com.norlefen.wgt.data.entity.TunnelConfig
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.TunnelRepository
import com.norlefen.wgt.util.network.NetworkUtils
import com.zaneschepke.logcatter.LogReader
import com.zaneschepke.networkmonitor.NetworkMonitor
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Watches the running tunnels while the foreground service runs: reads each one's statistics from
 * its backend and, with ping monitoring on, pings its target (TunnelConfig.pingTarget, else
 * [DEFAULT_PING_TARGET]) at the set interval, attempts and timeout. A tunnel whose pings all go
 * unanswered is marked unhealthy, and restarted when its restartOnPingFailure is on.
 */
class TunnelMonitor @Inject constructor(
    private val settingsRepository: GeneralSettingRepository,
    private val tunnelsRepository: TunnelRepository,
    private val tunnelManager: TunnelManager,
    private val networkMonitor: NetworkMonitor,
    private val networkUtils: NetworkUtils,
    private val logReader: LogReader,
) {
    /** Runs until cancelled (the service's scope ends). */
    suspend fun startMonitoring() {
        coroutineScope {
            // Both loops run until cancelled. An exception in either one cancels the other and
            // leaves startMonitoring.
            launch { watchStatistics() }
            launch { watchPings() }
        }
    }

    private suspend fun watchStatistics() {
        while (true) {
            // upTunnels waits for any start or stop in progress, so a round sees settled tunnels.
            tunnelManager.upTunnels().forEach { tunnel ->
                val statistics =
                    try {
                        tunnelManager.getStatistics(tunnel)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // The backend can't read them (e.g. kernel mode without root): none shown.
                        null
                    }
                // A failed read stores null, replacing the previous statistics rather than keeping
                // stale ones.
                tunnelManager.updateTunnelHealth(tunnel.id) { it.copy(statistics = statistics) }
            }
            delay(STATISTICS_INTERVAL_MILLIS)
        }
    }

    private suspend fun watchPings() {
        // distinctUntilChanged restarts pinging only when a ping setting changes. collectLatest
        // cancels the running loop first.
        settingsRepository.flow
            .map { PingSettings(it.isPingMonitoringEnabled, it.tunnelPingIntervalSeconds, it.tunnelPingAttempts, it.tunnelPingTimeoutSeconds) }
            .distinctUntilChanged()
            .collectLatest { settings ->
                if (!settings.enabled) {
                    // Turned off: no tunnel stays marked by old pings.
                    tunnelManager.upTunnels().forEach { tunnel ->
                        tunnelManager.updateTunnelHealth(tunnel.id) { it.copy(isHealthy = true, pingStats = null) }
                    }
                    return@collectLatest
                }
                while (true) {
                    // Tunnels are pinged in parallel, and the round ends when the slowest
                    // finishes. Rounds are therefore spaced interval plus round time apart, e.g.
                    // 30 s + 5 s.
                    coroutineScope { tunnelManager.upTunnels().forEach { tunnel -> launch { pingTunnel(tunnel, settings) } } }
                    // Multiplied as Long, so a large interval cannot overflow Int.
                    delay(settings.intervalSeconds * 1000L)
                }
            }
    }

    private suspend fun pingTunnel(tunnel: TunnelConfig, settings: PingSettings) {
        val stats =
            networkUtils.pingWithStats(
                host = tunnel.pingTarget ?: DEFAULT_PING_TARGET,
                attempts = settings.attempts,
                timeoutMillis = (settings.timeoutSeconds ?: DEFAULT_PING_TIMEOUT_SECONDS) * 1000,
            )
        tunnelManager.updateTunnelHealth(tunnel.id) { it.copy(isHealthy = stats.isReachable, pingStats = stats) }
        // restartTunnel holds TunnelManager's lock through the down and up, so starts and stops
        // wait for it.
        if (!stats.isReachable && tunnel.restartOnPingFailure) tunnelManager.restartTunnel(tunnel)
    }

    private data class PingSettings(val enabled: Boolean, val intervalSeconds: Int, val attempts: Int, val timeoutSeconds: Int?)

    private companion object {
        /** Pinged for a tunnel without its own ping target; -Dwgt.ping.target points runs at this machine. */
        val DEFAULT_PING_TARGET: String get() = System.getProperty("wgt.ping.target", "1.1.1.1")

        /** The wait for each answer while Settings.tunnelPingTimeoutSeconds is not set. */
        const val DEFAULT_PING_TIMEOUT_SECONDS = 5

        const val STATISTICS_INTERVAL_MILLIS = 2_000L
    }
}
