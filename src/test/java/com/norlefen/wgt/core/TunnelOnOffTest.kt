/*
 * Turns one listed tunnel, "home", on and off in three ways: with its row's switch, through the
 * tunnel manager, and with the stop action of the notification shown by VpnForegroundService.
 * Before each test the VPN permission counts as granted and the tunnel is saved. Each test then
 * checks the same three places: the manager's activeTunnels map, the stored isActive flag, and the
 * services that Robolectric records as started or stopped. The started and stopped service queues
 * are read by popping entries, so the order of those reads matters. The failure tests check that a
 * backend error or a refused permission leaves all three untouched, with the reason shown on
 * screen.
 */
package com.norlefen.wgt.core

import android.app.Activity
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import com.norlefen.wgt.MainActivity
import com.norlefen.wgt.R
import com.norlefen.wgt.WireGuardAutoTunnel
import com.norlefen.wgt.core.broadcast.NotificationActionReceiver
import com.norlefen.wgt.core.notification.NotificationManager
import com.norlefen.wgt.core.service.VpnForegroundService
import com.norlefen.wgt.core.tunnel.TunnelState
import com.norlefen.wgt.data.entity.TunnelConfig
import com.norlefen.wgt.data.model.AppMode
import com.norlefen.wgt.quickConfig
import com.norlefen.wgt.saveTunnel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService

/** Turning a tunnel on and off with the switch of its row, its foreground service and the notification's stop button. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = WireGuardAutoTunnel::class)
class TunnelOnOffTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val app get() = rule.activity.application as WireGuardAutoTunnel

    /**
     * Set in listTunnel before each test; holds the saved config, including the id given to it
     * when it was stored.
     */
    private lateinit var tunnel: TunnelConfig

    /** The user has granted the VPN permission (VpnService.prepare gives no intent to ask for it); "home" is listed. */
    @Before
    fun listTunnel() {
        ShadowVpnService.setPrepareResult(null)
        // The saved config is used rather than the one built here, because only the saved one
        // carries the id the checks look up.
        tunnel = app.saveTunnel(TunnelConfig(name = "home", wgQuick = quickConfig()))
        // Waiting for the row ensures switch() finds a toggle to click.
        rule.waitUntilAtLeastOneExists(hasText("home"), TIMEOUT)
    }

    /**
     * onNode expects exactly one match, which holds while a single row is shown.
     */
    private fun switch() = rule.onNode(isToggleable())

    // Work the manager posts to the main thread runs only while its looper is idled.
    private fun waitForActive(expected: Map<Int, TunnelState>) = rule.waitUntil(TIMEOUT) {
        shadowOf(Looper.getMainLooper()).idle()
        // The whole map is compared, so a tunnel that is still STARTING, or an extra tunnel, keeps
        // the wait going.
        app.tunnelManager.activeTunnels.value == expected
    }

    /**
     * Reads the stored isActive flag; the tunnel was saved in listTunnel, so getById finds it.
     */
    private fun isActiveSaved() = runBlocking { app.tunnelsRepository.getById(tunnel.id)!!.isActive }

    /** Class names of the services stopped since the last call. */
    private fun stoppedServices(): List<String> =
        generateSequence { shadowOf(app).nextStoppedService }.map { it.component!!.className }.toList()

    /**
     * Copies the stored settings and changes only the mode.
     */
    private fun setAppMode(appMode: AppMode) =
        runBlocking { app.settingsRepository.save(app.settingsRepository.getSettings().copy(appMode = appMode)) }

    @Test
    fun `the switch turns a tunnel on in VPN mode, and its notification's stop button takes it down`() {
        switch().performClick()
        waitForActive(mapOf(tunnel.id to TunnelState.UP))
        switch().assertIsOn()
        assertTrue(isActiveSaved())
        // The manager asked for VpnForegroundService, since the app mode is left at its default.
        assertEquals(VpnForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Empties the stopped-service queue, so the check at the end sees only stops caused by the
        // broadcast.
        stoppedServices()

        // The service the manager started shows the tunnel notification with a stop button.
        val service = Robolectric.buildService(VpnForegroundService::class.java).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(NotificationManager.VPN_NOTIFICATION_ID, shadowOf(service).lastForegroundNotificationId)
        assertEquals(app.getString(R.string.tunnel_running), notification.extras.getString(Notification.EXTRA_TITLE))
        // single() fails unless the notification has exactly one action.
        val stop = notification.actions.single()
        assertEquals(app.getString(R.string.stop), stop.title.toString())

        // The button's broadcast, delivered to the receiver, takes the tunnel down.
        val stopIntent = shadowOf(stop.actionIntent).savedIntent
        // Registers the receiver for that action and limits the broadcast to this package, so the
        // broadcast reaches it as the button's would.
        app.registerReceiver(NotificationActionReceiver(), IntentFilter(stopIntent.action), Context.RECEIVER_NOT_EXPORTED)
        app.sendBroadcast(Intent(stopIntent.action).setPackage(app.packageName))
        waitForActive(emptyMap())
        switch().assertIsOff()
        assertFalse(isActiveSaved())
        // The stopped-service queue now shows the VPN service being stopped.
        assertTrue(VpnForegroundService::class.java.name in stoppedServices())
    }

    @Test
    fun `a failing backend (kernel mode without a usable root) is shown with its reason and the tunnel stays off`() {
        // Kernel mode makes the backend fail when the tunnel starts.
        setAppMode(AppMode.KERNEL)
        // The same call the switch makes, to learn what this machine's backend says.
        val failure = runBlocking { app.tunnelManager.startTunnel(tunnel) }.exceptionOrNull()!!
        // When the failure has no message, this builds the unknown_error text from the exception's
        // class name, which is the text the screen is expected to show.
        val reason = failure.message ?: app.getString(R.string.unknown_error, failure.javaClass.simpleName)

        switch().performClick()
        rule.waitUntilAtLeastOneExists(hasText(reason), TIMEOUT)
        switch().assertIsOff()
        assertEquals(emptyMap<Int, TunnelState>(), app.tunnelManager.activeTunnels.value)
        assertFalse(isActiveSaved())
        // Null means no service was started at all.
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    @Test
    fun `a refused VPN permission is reported and the tunnel stays off`() {
        // A non-null prepare result means the permission still has to be asked for, so the switch
        // must launch this intent for a result.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.action.CONFIRM"))
        switch().performClick()
        rule.waitForIdle()
        val activity = shadowOf(rule.activity)
        val request = checkNotNull(activity.nextStartedActivityForResult) { "the VPN permission was not asked for" }
        // Answering with RESULT_CANCELED plays the user's refusal.
        activity.receiveResult(request.intent, Activity.RESULT_CANCELED, null)

        rule.waitUntilAtLeastOneExists(hasText(app.getString(R.string.vpn_permission_denied_message)), TIMEOUT)
        switch().assertIsOff()
        assertEquals(emptyMap<Int, TunnelState>(), app.tunnelManager.activeTunnels.value)
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    @Test
    fun `without multi-tunnel, turning on a second tunnel takes the first down and the notification names it`() {
        // Multi-tunnel is left at its default, so only one tunnel can be up at a time.
        val second = app.saveTunnel(TunnelConfig(name = "office", wgQuick = quickConfig()))
        val manager = app.tunnelManager

        assertTrue(runBlocking { manager.startTunnel(tunnel) }.isSuccess)
        // The service is running before the second start, so the switch happens while its
        // notification is shown.
        val service = Robolectric.buildService(VpnForegroundService::class.java).create().startCommand(0, 1)
        assertTrue(runBlocking { manager.startTunnel(second) }.isSuccess)
        assertEquals(mapOf(second.id to TunnelState.UP), manager.activeTunnels.value)
        // The stored flags agree with the manager: only the second tunnel is still marked active.
        assertEquals(listOf(second.id), runBlocking { app.tunnelsRepository.getActive() }.map { it.id })

        // The service has posted the new name; the manager's second start of it must keep that name.
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        // Returns null when there is no notification or no text, so the wait below keeps polling.
        fun Notification?.text() = this?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()
        rule.waitUntil(TIMEOUT) { notifications.getNotification(NotificationManager.VPN_NOTIFICATION_ID).text() == "office" }
        // Start id 2 plays the manager starting the running service again; its foreground
        // notification must still name "office".
        service.startCommand(0, 2)
        assertEquals("office", shadowOf(service.get()).lastForegroundNotification.text())
    }

    private companion object {
        /**
         * Milliseconds for each wait in this class.
         */
        const val TIMEOUT = 10_000L
    }
}
