/*
 * Drives the app's Compose UI under Robolectric to check that split-tunnel app choices end up in
 * stored tunnel configs. Before each test, three packages are installed in the shadow package
 * manager so that the app pickers have something to list. Tunnels are added by putting CONFIG on
 * the clipboard and using the add menu. The results are then read back through TunnelsViewModel's
 * repository and checked in both interface sections that a TunnelConf produces.
 */
package com.norlefen.wgt.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.norlefen.wgt.MainActivity
import com.norlefen.wgt.R
import com.norlefen.wgt.WireGuardAutoTunnel
import com.norlefen.wgt.domain.model.TunnelConf
import com.norlefen.wgt.viewmodel.TunnelsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Split tunnelling: one tunnel's excluded apps from its row on the tunnels screen, and the global choice. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
// Tall enough for the whole app list.
@Config(application = WireGuardAutoTunnel::class, qualifiers = "w400dp-h1000dp")
class SplitTunnelTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun string(id: Int) = rule.activity.getString(id)

    /**
     * Fails with a timeout after 10 seconds unless some node's text equals [text] exactly, since
     * hasText matches whole strings by default.
     */
    private fun waitFor(text: String) = rule.waitUntilAtLeastOneExists(hasText(text), 10_000)

    /**
     * onNodeWithText needs exactly one match, so a text shown twice fails here. Smaller values are
     * higher on screen because the bounds are in root coordinates.
     */
    private fun top(text: String) = rule.onNodeWithText(text).getBoundsInRoot().top

    /**
     * Runs before each test, after the rule has launched MainActivity, so the apps are already
     * installed when a picker first loads.
     */
    @Before
    fun installApps() = listOf("Alpha", "Beta", "Gamma").forEach { name ->
        shadowOf(rule.activity.packageManager).installPackage(PackageInfo().apply {
            // "Beta" becomes "com.example.beta". The tests find rows by these package names, not
            // by the labels.
            packageName = "com.example.${name.lowercase()}"
            // nonLocalizedLabel makes loadLabel return the name without needing a resource.
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.${name.lowercase()}"; nonLocalizedLabel = name }
        })
    }

    // Pastes a config through the tunnels screen's add menu; it is stored as [name].
    private fun importTunnel(name: String) {
        (rule.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("", CONFIG))
        rule.onNodeWithContentDescription(string(R.string.add_tunnel)).performClick()
        rule.onNodeWithText(string(R.string.add_from_clipboard)).performClick()
        // The caller must pass the name the app gives the import. Pasting the same CONFIG a second
        // time yields the tunnel string plus "(1)", as the second test expects.
        waitFor(name)
    }

    /**
     * Gets the activity-scoped TunnelsViewModel only to reach its repository. runBlocking holds
     * the test thread until getAll returns, and each row is mapped through TunnelConf.from.
     */
    private fun storedTunnels() = ViewModelProvider(rule.activity)[TunnelsViewModel::class.java].tunnelRepository
        .let { runBlocking { it.getAll().map(TunnelConf::from) } }

    // Both texts the tunnel keeps (WireGuard for the kernel, AmneziaWG for userspace) name the apps.
    private fun assertApps(expected: Set<String>, included: Boolean, tunnel: TunnelConf) =
        listOf(tunnel.toWgConfig().getInterface(), tunnel.toAmConfig().wgConfig.getInterface()).forEach {
            // Only the set picked by [included] is compared; the other set is not checked. Set
            // equality ignores order.
            assertEquals(expected, if (included) it.includedApplications else it.excludedApplications)
        }

    @Test
    fun `two excluded apps are saved into the tunnel and shown as selected when reopened`() {
        importTunnel(string(R.string.tunnel))
        // The split tunnelling button sits on the imported tunnel's row and is found by its
        // content description, not by visible text.
        rule.onNodeWithContentDescription(string(R.string.splt_tunneling)).performClick()
        waitFor(string(R.string.exclude))
        rule.onNodeWithText(string(R.string.exclude)).performClick()
        // Seeing a package name shows that the installed apps have loaded into the picker.
        waitFor("com.example.gamma")
        rule.onNodeWithText("com.example.gamma").performClick()
        rule.onNodeWithText("com.example.beta").performClick()
        // The list puts the selected apps first.
        assertTrue(top("com.example.gamma") < top("com.example.alpha"))
        rule.onNodeWithText(string(R.string.save)).performClick()
        waitFor(string(R.string.config_changes_saved))

        // single() also fails if the import stored anything other than exactly one tunnel.
        assertApps(setOf("com.example.beta", "com.example.gamma"), included = false, storedTunnels().single())

        // The dispatcher must be called on the main thread. Going back returns to the tunnels
        // screen, so the next click reopens the screen from the saved state.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithContentDescription(string(R.string.splt_tunneling)).performClick()
        // The header's count, 2 here, comes from the saved tunnel rather than from the earlier
        // taps.
        waitFor("${string(R.string.selected_apps_exclude)} (2)")
        rule.onNode(isSelectable() and hasText(string(R.string.exclude))).assertIsSelected()
        // Exactly the two saved apps are switched on; Alpha stays off.
        rule.onAllNodes(isToggleable() and isOn()).assertCountEquals(2)
    }

    @Test
    fun `the global choice reaches the stored tunnels and a newly imported one`() {
        importTunnel(string(R.string.tunnel))
        // Settings is a selectable navigation item, which isSelectable tells apart from any other
        // node with the same text.
        rule.onNode(isSelectable() and hasText(string(R.string.settings))).performClick()
        waitFor(string(R.string.global_split_tunneling))
        rule.onNodeWithText(string(R.string.global_split_tunneling)).performClick()
        waitFor(string(R.string.include))
        rule.onNodeWithText(string(R.string.include)).performClick()
        waitFor("com.example.alpha")
        // Only Alpha is chosen, in include mode, so every tunnel should end with
        // {com.example.alpha} as its included set.
        rule.onNodeWithText("com.example.alpha").performClick()
        rule.onNodeWithText(string(R.string.save)).performClick()
        waitFor(string(R.string.global_split_tunnel_saved))

        rule.onNode(isSelectable() and hasText(string(R.string.tunnels))).performClick()
        // A second paste of the same CONFIG; its "(1)" name proves that it is a separate tunnel.
        importTunnel("${string(R.string.tunnel)}(1)")
        assertEquals(2, storedTunnels().size)
        // Covers both tunnels: the one stored before the global choice was saved and the one
        // imported after it.
        storedTunnels().forEach { assertApps(setOf("com.example.alpha"), included = true, it) }
    }

    private companion object {
        /**
         * Carries no tunnel name, so the stored names come from the app; the endpoint is a
         * loopback address.
         */
        val CONFIG = """
            [Interface]
            PrivateKey = yAnz5TF+lXXJte14tji3zlMNq+hd2rYUIgJBgB3fBmk=
            Address = 10.0.0.10/32

            [Peer]
            PublicKey = xTIBA5rboUvnH4htodjb6e697QjLERt1NAB4mZqp8Dg=
            AllowedIPs = 0.0.0.0/0
            Endpoint = 127.0.0.1:51820
        """.trimIndent()
    }
}
