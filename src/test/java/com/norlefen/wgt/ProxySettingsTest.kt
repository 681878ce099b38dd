/*
 * Exercises the proxy settings screen of the running app. Each test opens the screen from the
 * settings tab, turns on a proxy type, types into its fields and saves, then goes back and reopens
 * it to see what was stored. The first test then switches the app to proxy mode, stores and starts
 * a tunnel through the app's repositories and TunnelManager, and reads by reflection the proxy
 * list that the GoBackend holds for that tunnel. openProxySettings must start from the main
 * window, because its first step is a click on the settings tab.
 */
package com.norlefen.wgt

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.norlefen.wgt.core.tunnel.UserspaceTunnel
import com.norlefen.wgt.data.entity.TunnelConfig
import com.norlefen.wgt.data.model.AppMode
import kotlinx.coroutines.runBlocking
import org.amnezia.awg.backend.GoBackend
import org.amnezia.awg.backend.Proxy
import org.amnezia.awg.backend.Tunnel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The proxy settings screen of the running app, and what proxy mode does with its settings. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = WireGuardAutoTunnel::class)
class ProxySettingsTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Read on each access, because the activity exists only after the rule has launched it.
     */
    private val app get() = rule.activity.application as WireGuardAutoTunnel

    /**
     * Formats with args, since invalid_value needs the proxy type and the refused value.
     */
    private fun string(id: Int, vararg args: Any) = rule.activity.getString(id, *args)

    @Test
    fun `saved proxy settings are read back when the screen is reopened and reach the proxy backend`() {
        openProxySettings()
        rule.onNodeWithText(string(R.string.socks_5_proxy)).performClick()
        rule.onNodeWithText(string(R.string.socks_5_bind_address)).performTextReplacement("127.0.0.1:1080")
        rule.onNodeWithText(string(R.string.username)).performTextReplacement("me")
        rule.onNodeWithText(string(R.string.password)).performTextReplacement("secret")
        save()
        // The confirmation is awaited before leaving, so the reopened screen reads values that are
        // already stored.
        rule.waitUntilAtLeastOneExists(hasText(string(R.string.config_changes_saved)), TIMEOUT)

        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        openProxySettings()
        // The password is not looked for on screen; it is checked further down, where it reaches
        // the backend.
        rule.onNodeWithText("127.0.0.1:1080").assertExists()
        rule.onNodeWithText("me").assertExists()
        // Toggles are checked by position: the first is the SOCKS5 switch, now on, and the second
        // is the HTTP switch, still off.
        rule.onAllNodes(isToggleable())[0].assertIsOn()
        rule.onAllNodes(isToggleable())[1].assertIsOff()

        runBlocking {
            // Proxy mode is set straight in the repository, not through the screen, so startTunnel
            // takes the proxy path.
            app.settingsRepository.save(app.settingsRepository.getSettings().copy(appMode = AppMode.PROXY))
            app.tunnelsRepository.save(TunnelConfig(name = "home", wgQuick = CONFIG))
            // The tunnel is read back by name, so it carries its stored id when it is started.
            assertTrue(app.tunnelManager.startTunnel(app.tunnelsRepository.getByName("home")!!).isSuccess)
        }
        // Queried with HOME, whose only data is the name home. The list must hold exactly the one
        // SOCKS5 proxy saved above, credentials included.
        assertEquals(listOf(Proxy(Proxy.Type.SOCKS5, "127.0.0.1:1080", "me", "secret")), proxyBackend().getProxies(HOME))
    }

    @Test
    fun `a bad bind address is refused with a message and not saved`() {
        openProxySettings()
        rule.onNodeWithText(string(R.string.http_proxy)).performClick()
        // Port 70000 is above 65535, the largest TCP port, so saving is refused.
        rule.onNodeWithText(string(R.string.http_bind_address)).performTextReplacement("127.0.0.1:70000")
        save()
        // The message names the proxy type and the refused address.
        rule.waitUntilAtLeastOneExists(hasText(string(R.string.invalid_value, "HTTP", "127.0.0.1:70000")), TIMEOUT)

        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        openProxySettings()
        // The refused address was not stored, and the HTTP toggle, second by position, is still
        // off.
        rule.onNodeWithText("127.0.0.1:70000").assertDoesNotExist()
        rule.onAllNodes(isToggleable())[1].assertIsOff()
    }

    private fun openProxySettings() {
        rule.onNode(isSelectable() and hasText(string(R.string.settings))).performClick()
        // onFirst is used because the proxy text can appear more than once; scrolling first brings
        // the row on screen so the click lands on it.
        rule.onAllNodesWithText(string(R.string.proxy)).onFirst().performScrollTo().performClick()
        // Waits for a field of the proxy screen, so callers can act on it at once.
        rule.waitUntilAtLeastOneExists(hasText(string(R.string.socks_5_bind_address)), TIMEOUT)
    }

    /**
     * Save sits below the fields, so it is scrolled into view before the click.
     */
    private fun save() = rule.onNodeWithText(string(R.string.save)).performScrollTo().performClick()

    // The app's proxy backend (the AmneziaWG stand-in), as TunnelManager holds it.
    private fun proxyBackend(): GoBackend {
        // Reads TunnelManager's private proxyUserspaceTunnel field, then that object's private
        // backend field. Renaming either field makes this throw NoSuchFieldException.
        val provider = TunnelManager::class.java.getDeclaredField("proxyUserspaceTunnel")
            .apply { isAccessible = true }.get(app.tunnelManager)
        return UserspaceTunnel::class.java.getDeclaredField("backend").apply { isAccessible = true }.get(provider) as GoBackend
    }

    private companion object {
        const val TIMEOUT = 10_000L

        /**
         * A minimal Tunnel carrying only the name home, used to look up the proxies for
         * getProxies.
         */
        val HOME = object : Tunnel {
            override fun getName() = "home"

            override fun onStateChange(newState: Tunnel.State) = Unit
        }

        /**
         * A valid config with one peer; it has to parse for startTunnel to succeed.
         */
        val CONFIG = """
            [Interface]
            PrivateKey = yAnz5TF+lXXJte14tji3zlMNq+hd2rYUIgJBgB3fBmk=
            Address = 10.0.0.2/32

            [Peer]
            PublicKey = xTIBA5rboUvnH4htodjb6e697QjLERt1NAB4mZqp8Dg=
            AllowedIPs = 0.0.0.0/0
            Endpoint = 127.0.0.1:51820
        """.trimIndent()
    }
}
