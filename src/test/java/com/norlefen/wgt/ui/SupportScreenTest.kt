/*
 * Drives the support screen under Robolectric with a ReleaseServer as the release API and checks
 * what the app shows and does. Each test instance creates its own server and points the app at it
 * through the "wgt.github.api" system property. The update test publishes a release, checks the
 * result message, then follows the download to the install intent and the cached file. A separate
 * test checks that a crypto address row copies its address to the clipboard.
 */
package com.norlefen.wgt.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.content.FileProvider
import com.norlefen.wgt.BuildConfig
import com.norlefen.wgt.MainActivity
import com.norlefen.wgt.R
import com.norlefen.wgt.WireGuardAutoTunnel
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ReleaseServer

/** The support screen: the update check against the release API's stand-in, and the crypto addresses. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = WireGuardAutoTunnel::class)
class SupportScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Field initialisers run when JUnit builds the test instance, before the rule launches the
     * activity, so the app sees this URL from its first request.
     */
    private val server = ReleaseServer().also { System.setProperty("wgt.github.api", it.baseUrl) }

    @After
    fun stop() {
        // Each test gets a fresh instance and server, so both the server and the property are
        // cleared after every test.
        server.close()
        System.clearProperty("wgt.github.api")
    }

    private fun string(id: Int, vararg args: Any) = rule.activity.getString(id, *args)

    private fun waitForText(text: String) = rule.waitUntilAtLeastOneExists(hasText(text), TIMEOUT)

    private fun openSupport() = rule.onNode(isSelectable() and hasText(string(R.string.support))).performClick()

    @Test
    fun `the same version is no update, and a newer release is offered and handed to the installer`() {
        // A tag equal to "v" plus the app's own VERSION_NAME must count as no update.
        server.publish("v${BuildConfig.VERSION_NAME}", byteArrayOf(1))
        openSupport()
        rule.onNodeWithText(string(R.string.check_for_update)).performClick()
        waitForText(string(R.string.latest_installed))

        val apk = "the new release".toByteArray()
        server.publish("v9.0.0", apk)
        rule.onNodeWithText(string(R.string.check_for_update)).performClick()
        // The message expects "9.0.0": the tag's leading "v" is not part of the shown version.
        waitForText(string(R.string.update_available, "9.0.0"))

        rule.onNodeWithText(string(R.string.download_and_install)).performClick()
        val activity = shadowOf(rule.activity)
        // waitForIdle lets the main looper run what the download posts back to it.
        rule.waitUntil(TIMEOUT) { rule.waitForIdle(); activity.peekNextStartedActivity() != null }
        // Unlike peekNextStartedActivity, this takes the intent out of the queue.
        val install = activity.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The installer gets the downloaded file through the app's FileProvider.
        val downloaded = File(rule.activity.cacheDir, "updates/app-v9.0.0.apk")
        // The cached file must hold exactly the bytes that were published.
        assertArrayEquals(apk, downloaded.readBytes())
        // The intent's data must be the content URI under the "com.norlefen.wgt.provider"
        // authority, not a raw file path.
        assertEquals(FileProvider.getUriForFile(rule.activity, "com.norlefen.wgt.provider", downloaded), install.data)
    }

    @Test
    fun `a failed check tells its reason`() {
        openSupport()
        rule.onNodeWithText(string(R.string.check_for_update)).performClick()
        // Nothing is published in this test, and the expected message carries the "HTTP 404 Not
        // Found" status as its reason.
        waitForText(string(R.string.update_check_failed, "HTTP 404 Not Found"))
    }

    @Test
    fun `an address row's copy puts that address on the clipboard`() {
        openSupport()
        // The crypto entry may be below the fold, so it is scrolled into view before the click.
        rule.onNodeWithText(string(R.string.crypto)).performScrollTo().performClick()
        waitForText(string(R.string.monero_address))
        // The rows follow Address.allAddresses: Bitcoin, then Monero.
        rule.onAllNodesWithContentDescription(string(R.string.copy))[1].performClick()

        val clipboard = rule.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Polled instead of checked once, so that a copy that lands on the clipboard later still
        // passes within the timeout.
        rule.waitUntil(TIMEOUT) { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == string(R.string.monero_address) }
    }

    private companion object {
        const val TIMEOUT = 10_000L
    }
}
