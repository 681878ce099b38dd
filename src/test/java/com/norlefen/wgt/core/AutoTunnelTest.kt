/*
 * Checks auto-tunnelling from three sides. AutoTunnelTest drives the quick settings tile and
 * AutoTunnelService, with networks reported through Robolectric's shadow ConnectivityManager. It
 * polls with await while the main looper runs posted work. It also calls autoTunnelAction directly
 * with hand-built settings and connectivity to see which action the rules choose.
 * AutoTunnelScreenTest works through the main window: it sets a tunnel's networks, turns
 * auto-tunnel on from its screen, and checks that tunnel on Wi-Fi asks for location services.
 * Results are read back from the app's repositories and TunnelManager, so every check waits until
 * the change has landed.
 */
package com.norlefen.wgt.core

import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED as NOT_RESTRICTED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED as NOT_VCN_MANAGED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VPN as NOT_VPN
import android.net.NetworkCapabilities.NET_CAPABILITY_TRUSTED as TRUSTED
import android.os.Looper
import android.service.quicksettings.Tile
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.norlefen.wgt.MainActivity
import com.norlefen.wgt.R
import com.norlefen.wgt.WireGuardAutoTunnel
import com.norlefen.wgt.core.service.autotunnel.AutoTunnelAction
import com.norlefen.wgt.core.service.autotunnel.AutoTunnelService
import com.norlefen.wgt.core.service.autotunnel.autoTunnelAction
import com.norlefen.wgt.core.service.tile.AutoTunnelControlTile
import com.norlefen.wgt.core.tunnel.TunnelState
import com.norlefen.wgt.data.entity.Settings
import com.norlefen.wgt.data.entity.TunnelConfig
import com.norlefen.wgt.quickConfig
import com.norlefen.wgt.saveTunnel
import com.zaneschepke.networkmonitor.ConnectivityState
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
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowVpnService
import org.robolectric.shadows.ShadowWifiInfo

/** Polls [condition] while the main looper runs what is posted to it (network callbacks, work resuming on Main). */
private fun await(condition: () -> Boolean) {
    // The deadline is ten seconds from now. Once it passes with the condition still false, check
    // throws IllegalStateException with "timed out".
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Runs the main looper's pending tasks between polls; without this, work posted to the
        // main thread would not run while this loop holds the test thread.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Auto-tunnelling: its tile, its service following the platform's networks, and its rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireGuardAutoTunnel::class)
class AutoTunnelTest {
    private val app: WireGuardAutoTunnel = ApplicationProvider.getApplicationContext()

    /** The platform reports [network] with [transport] (and, for Wi-Fi, the name [ssid]) to its callbacks. */
    private fun join(network: Int, transport: Int, ssid: String? = null) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        // The capabilities the monitor's request asks for (its defaults plus NOT_VPN).
        listOf(NOT_VPN, NOT_RESTRICTED, TRUSTED, NOT_VCN_MANAGED).forEach { shadowOf(capabilities).addCapability(it) }
        // Only Wi-Fi joins pass an ssid, which is attached as WifiInfo transport info on the
        // capabilities.
        ssid?.let { name ->
            shadowOf(capabilities).setTransportInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(name) })
        }
        // The shadow reports these capabilities to registered callbacks. Using the same network
        // number again replaces them, as the cafe and home Wi-Fi joins do on WIFI.
        shadowOf(app.getSystemService(ConnectivityManager::class.java))
            .setNetworkCapabilities(ShadowNetwork.newInstance(network), capabilities)
    }

    /**
     * A map of tunnel id to state, empty when nothing runs.
     */
    private fun activeTunnels() = app.tunnelManager.activeTunnels.value

    /**
     * Reads stored settings on every call, so await sees the tile's change once it is saved.
     */
    private fun autoTunnelEnabled() = runBlocking { app.settingsRepository.getSettings().isAutoTunnelEnabled }

    @Test
    fun `the tile turns auto-tunnel on, then mobile data, untrusted and trusted Wi-Fi start and stop their tunnels`() {
        // A null prepare result counts as VPN permission already given, so starting a tunnel needs
        // no consent activity.
        ShadowVpnService.setPrepareResult(null)
        // primary is the default tunnel, cafe is tied to the Wi-Fi named cafe, and mobile is the
        // mobile data tunnel.
        app.saveTunnel(TunnelConfig(name = "primary", wgQuick = quickConfig(), isPrimaryTunnel = true))
        val cafe = app.saveTunnel(TunnelConfig(name = "cafe", wgQuick = quickConfig(), tunnelNetworks = setOf("cafe")))
        val mobile = app.saveTunnel(TunnelConfig(name = "mobile", wgQuick = quickConfig(), isMobileDataTunnel = true))
        runBlocking {
            val settings = app.settingsRepository.getSettings()
            // The one-second debounce lets each network change be acted on well within await's ten
            // seconds. home is trusted, so no tunnel runs on it.
            app.settingsRepository.save(
                settings.copy(isTunnelOnWifiEnabled = true, isTunnelOnMobileDataEnabled = true, trustedNetworkSSIDs = setOf("home"), debounceDelaySeconds = 1),
            )
        }

        val tile = Robolectric.buildService(AutoTunnelControlTile::class.java).create().get()
        // Listening first gives the tile its qsTile before onClick updates it.
        tile.onStartListening()
        tile.onClick()
        // Both must change: the stored flag and the tile's active state.
        await { autoTunnelEnabled() && tile.qsTile.state == Tile.STATE_ACTIVE }
        // The click asked the Application to start the service. Robolectric does not run it, so
        // the test builds the service from that same intent.
        val started = shadowOf(app).nextStartedService
        assertEquals(AutoTunnelService::class.java.name, started.component!!.className)
        // create() followed by onStartCommand with flags 0 and startId 1.
        val service = Robolectric.buildService(AutoTunnelService::class.java, started).create().startCommand(0, 1).get()

        // With only mobile data connected, the mobile data tunnel is the single one up.
        join(MOBILE, NetworkCapabilities.TRANSPORT_CELLULAR)
        await { activeTunnels() == mapOf(mobile.id to TunnelState.UP) }
        // The same network number now reports Wi-Fi named cafe, so cafe's tunnel replaces
        // mobile's.
        join(WIFI, NetworkCapabilities.TRANSPORT_WIFI, "cafe")
        await { activeTunnels() == mapOf(cafe.id to TunnelState.UP) }
        // home is a trusted network, so every tunnel stops.
        join(WIFI, NetworkCapabilities.TRANSPORT_WIFI, "home")
        await { activeTunnels().isEmpty() }

        // The second click turns auto-tunnel off.
        tile.onClick()
        await { !autoTunnelEnabled() && tile.qsTile.state == Tile.STATE_INACTIVE }
        // Drains every recorded stop request, since other services may have been stopped before
        // this one.
        val stopped = generateSequence { shadowOf(app).nextStoppedService }.map { it.component!!.className }.toList()
        assertTrue(AutoTunnelService::class.java.name in stopped)
        // The service must also stop itself.
        await { shadowOf(service).isStoppedBySelf }
    }

    @Test
    fun `the rules - ethernet first, wildcards in trusted and tunnel names, no network`() {
        // Plain objects with fixed ids and empty configs, never stored: autoTunnelAction only
        // returns a decision. home's pattern caf?-* matches cafe-5G only with wildcards on.
        val home = TunnelConfig(id = 1, name = "home", wgQuick = "", tunnelNetworks = setOf("caf?-*"))
        val wired = TunnelConfig(id = 2, name = "wired", wgQuick = "", isEthernetTunnel = true)
        // office* matches office-2 only when wildcards are on.
        val rules = Settings(isTunnelOnWifiEnabled = true, isTunnelOnEthernetEnabled = true, trustedNetworkSSIDs = setOf("office*"))
        val wildcards = rules.copy(isWildcardsEnabled = true)
        fun action(settings: Settings, state: ConnectivityState, vararg tunnels: TunnelConfig) = autoTunnelAction(settings, state, tunnels.toList())
        fun wifi(ssid: String) = ConnectivityState(wifiConnected = true, wifiSsid = ssid)

        // Without wildcards nothing is trusted or has a tunnel, so the default (first) one starts.
        assertEquals(AutoTunnelAction.Start(wired), action(rules, wifi("office-2"), wired, home))
        assertEquals(AutoTunnelAction.Start(wired), action(rules, wifi("cafe-5G"), wired, home))
        // With wildcards, office-2 matches office* and counts as trusted, so the action is Stop.
        assertEquals(AutoTunnelAction.Stop, action(wildcards, wifi("office-2"), wired, home))
        // cafe-5G matches caf?-* (? stands for one letter, * for the rest), so home starts instead
        // of the default.
        assertEquals(AutoTunnelAction.Start(home), action(wildcards, wifi("cafe-5G"), wired, home))
        // Ethernet wins over Wi-Fi.
        val both = ConnectivityState(wifiConnected = true, wifiSsid = "cafe-5G", ethernetConnected = true)
        // home is listed first here, yet wired starts because ethernet is connected and ethernet
        // tunnelling is on.
        assertEquals(AutoTunnelAction.Start(wired), action(rules, both, home, wired))
        // With ethernet tunnelling off, the connected ethernet still decides: the result is Stop,
        // not home for cafe-5G.
        assertEquals(AutoTunnelAction.Stop, action(rules.copy(isTunnelOnEthernetEnabled = false), both, home, wired))
        // With no network, the action is Keep, leaving whatever runs; with stop on no internet
        // set, it becomes Stop.
        assertEquals(AutoTunnelAction.Keep, action(rules, ConnectivityState(), home))
        assertEquals(AutoTunnelAction.Stop, action(rules.copy(isStopOnNoInternetEnabled = true), ConnectivityState(), home))
    }

    private companion object {
        /**
         * Network numbers passed to ShadowNetwork; every Wi-Fi join reuses WIFI.
         */
        const val WIFI = 100
        const val MOBILE = 101
    }
}

/** The auto-tunnel screen and a tunnel's own auto-tunnel networks, reached from the main window. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = WireGuardAutoTunnel::class)
class AutoTunnelScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun string(id: Int) = rule.activity.getString(id)

    @Test
    fun `a tunnel's entry sets its networks, and the screen turns auto-tunnel on and asks for location services`() {
        val app = rule.activity.application as WireGuardAutoTunnel
        // An empty config is enough, because this test only edits the tunnel's settings and never
        // starts it.
        runBlocking { app.tunnelsRepository.save(TunnelConfig(name = "cafe", wgQuick = "")) }
        // With location off, turning on tunnel on Wi-Fi brings up the location services prompt at
        // the end.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)

        rule.onNodeWithContentDescription(string(R.string.tunnel_specific_settings)).performClick()
        rule.onNodeWithText(string(R.string.mobile_data_tunnel)).performClick()
        // onNode needs exactly one match, so the tunnel's sheet has a single text field; the add
        // button then commits the typed name.
        rule.onNode(hasSetTextAction()).performTextInput("cafe-5G")
        rule.onNodeWithContentDescription(string(R.string.add_wifi_name)).performClick()
        // Waits until both the mobile data flag and the network set are stored.
        await { runBlocking { app.tunnelsRepository.getByName("cafe")!! }.let { it.isMobileDataTunnel && it.tunnelNetworks == setOf("cafe-5G") } }
        rule.onNodeWithText(string(R.string.done)).performClick()

        rule.onNode(isSelectable() and hasText(string(R.string.auto_tunnel))).performClick()
        // The auto-tunnel switch row: it is clickable but not selectable, which tells it apart
        // from the bottom tab with the same text.
        rule.onNode(hasText(string(R.string.auto_tunnel)) and hasClickAction() and !isSelectable()).performClick()
        // peek leaves the start request in place for the assertion below.
        await { shadowOf(app).peekNextStartedService() != null }
        assertEquals(AutoTunnelService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(runBlocking { app.settingsRepository.getSettings().isAutoTunnelEnabled })

        rule.onNodeWithText(string(R.string.tunnel_on_wifi)).performClick()
        rule.waitUntilAtLeastOneExists(hasText("Location services"), 5_000)
        // The setting is stored even though location services are off.
        await { runBlocking { app.settingsRepository.getSettings().isTunnelOnWifiEnabled } }
    }
}
