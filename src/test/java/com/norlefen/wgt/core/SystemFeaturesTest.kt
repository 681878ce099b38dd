/*
 * Checks restart at boot, app shortcuts and remote control end to end. Each test stores tunnels,
 * turns the feature on from Settings > System features, and waits for the stored flag. It then
 * triggers the feature from outside the UI, by broadcast or by launching ShortcutsActivity with a
 * shortcut's intent. deliver sends an ordered broadcast and spins the main looper until its final
 * receiver has run. awaitState waits on TunnelManager's activeTunnels for an exact map, and VPN
 * permission is granted before each test.
 */
package com.norlefen.wgt.core

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.norlefen.wgt.MainActivity
import com.norlefen.wgt.R
import com.norlefen.wgt.WireGuardAutoTunnel
import com.norlefen.wgt.core.broadcast.RemoteControlReceiver
import com.norlefen.wgt.core.shortcut.ShortcutsActivity
import com.norlefen.wgt.core.tunnel.TunnelState
import com.norlefen.wgt.data.entity.TunnelConfig
import com.norlefen.wgt.quickConfig
import com.norlefen.wgt.saveTunnel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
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

/** The system features screen: restart at boot (RestartReceiver), app shortcuts (ShortcutsActivity), remote control. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = WireGuardAutoTunnel::class)
class SystemFeaturesTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Read on each access, because the activity exists only after the rule has launched it.
     */
    private val app get() = rule.activity.application as WireGuardAutoTunnel

    @Before
    fun grantVpnPermission() {
        // A null prepare result counts as VPN permission already given, so starting a tunnel needs
        // no consent activity.
        ShadowVpnService.setPrepareResult(null)
    }

    @Test
    fun `a boot broadcast brings back the active tunnel only while restart at boot is on`() {
        // Stored as active, as if it had been up before a reboot; nothing starts it yet.
        val tunnel = saveTunnel("home", isActive = true)

        deliver(Intent(Intent.ACTION_BOOT_COMPLETED))
        // With restart at boot off, the boot broadcast leaves every tunnel down.
        assertEquals(emptyMap<Int, TunnelState>(), app.tunnelManager.activeTunnels.value)

        clickOnSystemFeatures(R.string.restart_at_boot)
        // The flag must be stored before the next boot broadcast is sent.
        rule.waitUntil(TIMEOUT) { runBlocking { app.settingsRepository.getSettings().isRestoreOnBootEnabled } }
        deliver(Intent(Intent.ACTION_BOOT_COMPLETED))
        awaitState(mapOf(tunnel.id to TunnelState.UP))
    }

    @Test
    fun `once shortcuts are on, turn-on starts the default tunnel and turn-off stops the one that is on`() {
        val home = saveTunnel("home")
        // office is the default tunnel, so turn-on picks it over home.
        val office = saveTunnel("office", isPrimaryTunnel = true)

        clickOnSystemFeatures(R.string.enabled_app_shortcuts)
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!
        rule.waitUntil(TIMEOUT) { runBlocking { app.settingsRepository.getSettings().isShortcutsEnabled } }
        // The count is read on the idle UI thread, and four dynamic shortcuts are expected once
        // the feature is on.
        rule.waitUntil(TIMEOUT) { rule.runOnIdle { shortcuts.dynamicShortcuts.size } == 4 }
        val turnOn = shortcuts.dynamicShortcuts.single { it.shortLabel.toString() == app.getString(R.string.turn_on_tunnel) }

        // Built with the shortcut's own intent; the activity acts during create and is already
        // finishing.
        val activity = Robolectric.buildActivity(ShortcutsActivity::class.java, turnOn.intent).create().get()
        assertTrue(activity.isFinishing)
        awaitState(mapOf(office.id to TunnelState.UP))

        // A tunnel that is not the default is on: turn-off takes it down.
        assertTrue(runBlocking { app.tunnelManager.startTunnel(home) }.isSuccess)
        val turnOff = shortcuts.dynamicShortcuts.single { it.shortLabel.toString() == app.getString(R.string.turn_off_tunnel) }
        Robolectric.buildActivity(ShortcutsActivity::class.java, turnOff.intent).create()
        // An empty map means no tunnel is left up after turn-off.
        awaitState(emptyMap())
    }

    @Test
    fun `a remote-control intent acts only with the key that the screen shows`() {
        val tunnel = saveTunnel("home")

        clickOnSystemFeatures(R.string.enable_remote_app_control)
        // Turning remote control on stores a key in app state, and the screen shows it through
        // remote_key_template.
        rule.waitUntil(TIMEOUT) { runBlocking { app.appStateRepository.getAppState().isRemoteControlEnabled } }
        val key = runBlocking { app.appStateRepository.getAppState().remoteKey!! }
        rule.waitUntilAtLeastOneExists(hasText(app.getString(R.string.remote_key_template, key)), TIMEOUT)

        // A wrong key and a missing key are both ignored, so nothing starts.
        deliver(remoteStart("home", key = "not-$key"))
        deliver(remoteStart("home", key = null))
        assertEquals(emptyMap<Int, TunnelState>(), app.tunnelManager.activeTunnels.value)
        // The matching key starts the tunnel named in the extra.
        deliver(remoteStart("home", key))
        awaitState(mapOf(tunnel.id to TunnelState.UP))
    }

    /**
     * When key is null the key extra is left out entirely, which gives an intent without any key.
     */
    private fun remoteStart(name: String, key: String?) =
        Intent(RemoteControlReceiver.ACTION_START_TUNNEL)
            .putExtra(RemoteControlReceiver.EXTRA_TUNNEL_NAME, name)
            .apply { key?.let { putExtra(RemoteControlReceiver.EXTRA_KEY, it) } }

    /** Opens Settings > System features and taps the row titled [title]. */
    private fun clickOnSystemFeatures(title: Int) {
        rule.onNode(isSelectable() and hasText(app.getString(R.string.settings))).performClick()
        // Each screen shows its rows once it has read the settings.
        rule.waitUntilAtLeastOneExists(hasText("System feature support"), TIMEOUT)
        // Scrolled first, because the row can lie below the visible part of the settings list.
        rule.onNodeWithText("System feature support").performScrollTo().performClick()
        rule.waitUntilAtLeastOneExists(hasText(app.getString(title)), TIMEOUT)
        // Clicks the feature's own row on the system features screen.
        rule.onNodeWithText(app.getString(title)).performClick()
    }

    /** Sends [intent] to the manifest's receivers and waits until they have finished with it (goAsync included). */
    private fun deliver(intent: Intent) {
        // Set by the result receiver, which runs only after every manifest receiver, including
        // those finishing through goAsync, has finished.
        var done = false
        val resultReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                done = true
            }
        }
        // The initial result is RESULT_OK. With a null scheduler the result receiver runs on the
        // main thread, which is why the loop below idles the main looper.
        app.sendOrderedBroadcast(intent, null, resultReceiver, null, Activity.RESULT_OK, null, null)
        val deadline = System.currentTimeMillis() + TIMEOUT
        // Idles the main looper every 10 ms until done is set or TIMEOUT passes; the assert then
        // fails a broadcast that never finished.
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("broadcast not finished", done)
    }

    /**
     * first suspends until the flow holds a map equal to expected, its current value included.
     * withTimeout throws TimeoutCancellationException after TIMEOUT.
     */
    private fun awaitState(expected: Map<Int, TunnelState>) =
        runBlocking { withTimeout(TIMEOUT) { app.tunnelManager.activeTunnels.first { it == expected } } }

    /**
     * Each tunnel gets fresh keys from quickConfig; the stored copy is returned with its id.
     */
    private fun saveTunnel(name: String, isActive: Boolean = false, isPrimaryTunnel: Boolean = false): TunnelConfig =
        app.saveTunnel(TunnelConfig(name = name, wgQuick = quickConfig(), isActive = isActive, isPrimaryTunnel = isPrimaryTunnel))

    private companion object {
        // Ten seconds, in milliseconds, used by every wait in this class.
        const val TIMEOUT = 10_000L
    }
}
