/*
 * Saves two tunnels whose ping targets differ, turns ping monitoring on through the settings
 * screen, starts both tunnels through the tunnel manager and then runs TunnelForegroundService so
 * monitoring begins with both already up. A collector started before the tunnels appends every
 * (id, state) pair that activeTunnels emits, so restarts can be counted afterwards from the
 * STARTING entries. The test then checks the health map, the restart counts, the error
 * notification and the health icons in the tunnel list. The service and the collector are both
 * torn down in a finally block, so a failed wait does not leave them running.
 */
package com.norlefen.wgt.core

import android.app.Notification
import android.app.NotificationManager
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.norlefen.wgt.MainActivity
import com.norlefen.wgt.R
import com.norlefen.wgt.WireGuardAutoTunnel
import com.norlefen.wgt.core.service.TunnelForegroundService
import com.norlefen.wgt.core.tunnel.TunnelState
import com.norlefen.wgt.data.entity.TunnelConfig
import com.norlefen.wgt.data.model.AppMode
import com.norlefen.wgt.quickConfig
import com.norlefen.wgt.saveTunnel
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Ping monitoring turned on in its settings screen, run by the tunnel service's TunnelMonitor.
 * Targets on this machine: 127.0.0.1 answers; 255.255.255.255 (the limited broadcast) can't be
 * pinged at all (the system refuses to send to it), so that tunnel's pings fail without leaving the machine.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = WireGuardAutoTunnel::class)
class TunnelMonitoringTest {

    /**
     * Launches MainActivity for each test; the application object and every screen the test clicks
     * through come from it.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, because the activity exists only once the rule has started it.
     */
    private val app get() = rule.activity.application as WireGuardAutoTunnel

    @Test
    fun `a tunnel whose target answers stays healthy, one whose target doesn't is marked, notified and restarted`() {
        // Proxy mode with multi-tunnel: both tunnels up at once (the VPN stand-in carries one).
        runBlocking {
            // One ping attempt with a one-second timeout keeps each check short, so the failing
            // tunnel is judged well within TIMEOUT.
            app.settingsRepository.save(
                app.settingsRepository.getSettings().copy(appMode = AppMode.PROXY, isMultiTunnelEnabled = true, tunnelPingAttempts = 1, tunnelPingTimeoutSeconds = 1),
            )
        }
        // Both tunnels ask to be restarted on ping failure, so the ping result is the only
        // difference between them; home's single STARTING later shows the flag alone causes no
        // restart.
        val home = saveTunnel("home", pingTarget = "127.0.0.1", restartOnPingFailure = true)
        val office = saveTunnel("office", pingTarget = "255.255.255.255", restartOnPingFailure = true)
        // The settings tab is matched as the selectable node carrying the settings label.
        rule.onNode(isSelectable() and hasText(app.getString(R.string.settings))).performClick()
        rule.waitUntilAtLeastOneExists(hasText(app.getString(R.string.tunnel_monitoring)), TIMEOUT)
        rule.onNodeWithText(app.getString(R.string.tunnel_monitoring)).performScrollTo().performClick()
        rule.waitUntilAtLeastOneExists(hasText("Enable ping monitoring"), TIMEOUT)
        rule.onNodeWithText("Enable ping monitoring").performClick()
        // Waits on the stored flag rather than the switch, so the setting is saved before the
        // tunnels and the service start.
        rule.waitUntil(TIMEOUT) { runBlocking { app.settingsRepository.getSettings().isPingMonitoringEnabled } }

        // Every state each tunnel goes through: a restart takes it through STARTING again.
        val states = Collections.synchronizedList(mutableListOf<Pair<Int, TunnelState>>())
        // Unconfined runs the launched collector in this thread at once, so it is already
        // collecting when the tunnels start and their first states are recorded.
        val recorder = CoroutineScope(Dispatchers.Unconfined)
        // Each emission appends all of its entries, so a pair shows up once for every emission
        // that contains it.
        recorder.launch { app.tunnelManager.activeTunnels.collect { active -> states += active.toList() } }
        runBlocking {
            assertTrue(app.tunnelManager.startTunnel(home).isSuccess)
            assertTrue(app.tunnelManager.startTunnel(office).isSuccess)
        }
        // create() then startCommand(0, 1) runs onCreate and onStartCommand with no flags and
        // start id 1; Robolectric does not run the service on its own.
        val service = Robolectric.buildService(TunnelForegroundService::class.java).create().startCommand(0, 1)
        try {
            // Home has finished at least one ping round once pingStats is set; office counts only
            // when it is already marked unhealthy.
            rule.waitUntil(TIMEOUT) {
                val health = app.tunnelManager.tunnelHealth.value
                health[home.id]?.pingStats != null && health[office.id]?.isHealthy == false
            }
            assertTrue(app.tunnelManager.tunnelHealth.value.getValue(home.id).isHealthy)
            // Two STARTING entries for office are its first start plus at least one restart after
            // the failed ping.
            rule.waitUntil(TIMEOUT) { states.count { it == office.id to TunnelState.STARTING } >= 2 }
            // Home must have started exactly once, so a reachable target was never restarted.
            assertEquals(1, states.count { it == home.id to TunnelState.STARTING })

            // The Robolectric shadow of the system notification service lists every notification
            // the app has posted.
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)!!)
            // The error title is tunnel_error_template filled with the tunnel's name, which is
            // "office" here.
            rule.waitUntil(TIMEOUT) {
                notifications.allNotifications.any {
                    it.extras.getString(Notification.EXTRA_TITLE) == app.getString(R.string.tunnel_error_template, "office")
                }
            }

            // The list shows each tunnel's health.
            rule.onNode(isSelectable() and hasText(app.getString(R.string.tunnels))).performClick()
            // Office's row shows the timeout_all_attempts description, and home's row shows
            // reachable_template filled with its target.
            rule.waitUntilAtLeastOneExists(hasContentDescription(app.getString(R.string.timeout_all_attempts)), TIMEOUT)
            rule.waitUntilAtLeastOneExists(hasContentDescription(app.getString(R.string.reachable_template, "127.0.0.1")), TIMEOUT)
        } finally {
            // Runs even when a wait above fails, so neither the service's monitoring nor the
            // collector outlives the test.
            service.destroy()
            recorder.cancel()
        }
    }

    /**
     * Every tunnel shares quickConfig() and differs only in name, ping target and restart flag.
     */
    private fun saveTunnel(name: String, pingTarget: String, restartOnPingFailure: Boolean): TunnelConfig =
        app.saveTunnel(TunnelConfig(name = name, wgQuick = quickConfig(), pingTarget = pingTarget, restartOnPingFailure = restartOnPingFailure))

    private companion object {
        // Milliseconds for each waitUntil in this class, which is 10 seconds.
        const val TIMEOUT = 10_000L
    }
}
