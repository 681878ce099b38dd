/*
 * Drives the WARP flow under Robolectric with a WarpServer reached through the
 * "wgt.warp.endpoints" system property. Both the property and the server are set up per test
 * instance and torn down after each test. generate() opens the WARP screen from the tunnels screen
 * and starts a generation. The tests check the import of the result, the cooldown message on a
 * second attempt, and that the button follows the isWarpButtonVisible setting.
 */
package com.norlefen.wgt.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norlefen.wgt.MainActivity
import com.norlefen.wgt.R
import com.norlefen.wgt.WireGuardAutoTunnel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.WarpServer

/** The WARP screen, reached from the tunnels screen, against the WARP generator's stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = WireGuardAutoTunnel::class)
class WarpScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Set when the test instance is built, before the rule launches the activity, so the app's
     * first WARP request goes to this server.
     */
    private val server = WarpServer().also { System.setProperty("wgt.warp.endpoints", it.url) }

    @After
    fun stop() {
        server.close()
        System.clearProperty("wgt.warp.endpoints")
    }

    private val warp get() = rule.activity.getString(R.string.generate_warp)

    private fun generate() {
        // On the tunnels screen the entry point is found by content description. The second click
        // then needs the node whose text is the same string and that has a click action, which is
        // the button on the WARP screen.
        rule.waitUntilAtLeastOneExists(hasContentDescription(warp), TIMEOUT)
        rule.onNodeWithContentDescription(warp).performClick()
        rule.onNode(hasText(warp) and hasClickAction()).performClick()
    }

    @Test
    fun `a generated config is imported as a tunnel, and a second generation within the cooldown must wait`() {
        generate()
        val generated = hasText("STR_PORTAL_", substring = true)
        rule.waitUntilAtLeastOneExists(generated, TIMEOUT)
        // A node's Text semantics can hold several strings, so the one starting with the prefix is
        // taken as the generated tunnel's name.
        val name = rule.onNode(generated).fetchSemanticsNode().config[SemanticsProperties.Text].map { it.text }.first { it.startsWith("STR_PORTAL_") }
        rule.onNodeWithText(rule.activity.getString(R.string.import_warp_config)).performClick()

        // Back on the tunnels screen, whose list now holds the tunnel.
        rule.waitForIdle()
        // The import has to land back on the tunnels tab, not leave the user on the WARP screen.
        rule.onNode(isSelectable() and hasText(rule.activity.getString(R.string.tunnels))).assertIsSelected()
        rule.waitUntilAtLeastOneExists(hasText(name), TIMEOUT)

        generate()
        // Matched by substring, since the wait message holds more text around this word.
        rule.waitUntilAtLeastOneExists(hasText("подождите", substring = true), TIMEOUT)
    }

    @Test
    fun `the WARP button follows its setting`() {
        rule.waitUntilAtLeastOneExists(hasContentDescription(warp), TIMEOUT)
        // Saves the setting through the application's repository while the screen stays open. The
        // button must disappear without a restart or a new navigation.
        val settings = (rule.activity.application as WireGuardAutoTunnel).settingsRepository
        runBlocking { settings.save(settings.getSettings().copy(isWarpButtonVisible = false)) }
        rule.waitUntilDoesNotExist(hasContentDescription(warp), TIMEOUT)
    }

    private companion object {
        const val TIMEOUT = 10_000L
    }
}
