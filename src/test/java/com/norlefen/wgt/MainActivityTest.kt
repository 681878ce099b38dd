/*
 * Drives the real MainActivity under Robolectric through Compose test semantics: each test finds
 * nodes by string resources or tunnel names, clicks as a user would, and then waits for text to
 * appear or vanish. Imports go through pickFile. It registers the bytes with the shadow content
 * resolver, opens the add menu, and answers the file picker the activity started with that URI, so
 * the menu click has to happen before the started request is read. badConfigReason parses the bad
 * config itself to get the exact message the screen should show, and every wait uses the
 * ten-second TIMEOUT.
 */
package com.norlefen.wgt

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import com.norlefen.wgt.domain.model.TunnelConf
import com.norlefen.wgt.domain.sideeffect.GlobalSideEffect
import com.norlefen.wgt.util.StringValue
import com.norlefen.wgt.util.extensions.asStringValue
import com.norlefen.wgt.viewmodel.TunnelsViewModel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.amnezia.awg.config.BadConfigException
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app started through its Application and MainActivity: the main window and the tunnels screen. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = WireGuardAutoTunnel::class)
class MainActivityTest {

    /**
     * A fresh MainActivity is launched before each test body. string() and the shadow lookups read
     * through it, so they work only once the rule has started the activity.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun string(id: Int) = rule.activity.getString(id)

    /**
     * Returns once some node has this text, or throws after TIMEOUT milliseconds; that failure is
     * what catches an import that never shows up.
     */
    private fun waitForText(text: String) = rule.waitUntilAtLeastOneExists(hasText(text), TIMEOUT)

    /**
     * The reverse wait: returns once no node has the text, or fails after TIMEOUT.
     */
    private fun waitForNoText(text: String) = rule.waitUntilDoesNotExist(hasText(text), TIMEOUT)

    @Test
    fun `the main window shows the bottom navigation and moves between its screens`() {
        // Bottom bar items are matched as selectable nodes, so a heading or button with the same
        // text cannot match instead.
        listOf(R.string.tunnels, R.string.auto_tunnel, R.string.settings, R.string.support).forEach {
            rule.onNode(isSelectable() and hasText(string(it))).assertExists()
        }
        // At launch the tunnels tab is selected, and with nothing stored its empty-state text
        // shows.
        rule.onNode(isSelectable() and hasText(string(R.string.tunnels))).assertIsSelected()
        rule.onNodeWithText(string(R.string.no_tunnels)).assertExists()

        // Selecting support moves the selection, so the tunnels tab must report itself as not
        // selected.
        rule.onNode(isSelectable() and hasText(string(R.string.support))).performClick()
        rule.onNode(isSelectable() and hasText(string(R.string.support))).assertIsSelected()
        rule.onNode(isSelectable() and hasText(string(R.string.tunnels))).assertIsNotSelected()
    }

    @Test
    fun `a snackbar posted to the global effects appears`() {
        // A tunnels model made here posts through the app's one GlobalEffectRepository.
        val model = ViewModelProvider(rule.activity)[TunnelsViewModel::class.java]
        // postSideEffect suspends, so runBlocking returns only after the post; the snackbar is
        // then awaited on screen.
        runBlocking { model.postSideEffect(GlobalSideEffect.Snackbar(StringValue.DynamicString("Hello from the effects"))) }
        waitForText("Hello from the effects")
    }

    @Test
    fun `two good configs are listed and the bad one shows why it was refused`() {
        // Each import is awaited before the next pick, so the next add-menu click does not race
        // the previous result. The row name is the file name without .conf: home.conf lists as
        // home.
        pickFile("home.conf", goodConfig(10))
        waitForText("home")
        pickFile("office.conf", goodConfig(11))
        waitForText("office")
        // The refused file shows the parser's reason as text, and no broken row is added, as the
        // last assertion checks.
        pickFile("broken.conf", BAD_CONFIG)
        waitForText(badConfigReason())

        rule.onNodeWithText("home").assertExists()
        rule.onNodeWithText("office").assertExists()
        rule.onNodeWithText("broken").assertDoesNotExist()
    }

    @Test
    fun `a zip of configs and a config on the clipboard are imported`() {
        // Builds a zip in memory with two entries, home.conf and office.conf, each holding a good
        // config with its own address.
        val zip = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { out ->
                listOf("home" to goodConfig(10), "office" to goodConfig(11)).forEach { (name, text) ->
                    out.putNextEntry(ZipEntry("$name.conf"))
                    out.write(text.toByteArray())
                    out.closeEntry()
                }
            }
        }.toByteArray()
        // A single pick of the zip imports both entries.
        pickFile("tunnels.zip", zip)
        waitForText("home")
        waitForText("office")

        val clipboard = rule.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A third config, with host 12, goes on the clipboard; the clip label is empty.
        clipboard.setPrimaryClip(ClipData.newPlainText("", goodConfig(12)))
        rule.onNodeWithContentDescription(string(R.string.add_tunnel)).performClick()
        rule.onNodeWithText(string(R.string.add_from_clipboard)).performClick()
        // The clipboard import has no file name, so the new row is expected to show the
        // R.string.tunnel text.
        waitForText(string(R.string.tunnel))
    }

    @Test
    fun `a selected tunnel is deleted`() {
        pickFile("home.conf", goodConfig(10))
        waitForText("home")
        pickFile("office.conf", goodConfig(11))
        waitForText("office")

        // On the name itself: the middle of the row holds its buttons.
        rule.onNodeWithText("home", useUnmergedTree = true).performTouchInput { longClick() }
        // The long click makes the delete action appear; yes then confirms the deletion.
        rule.onNodeWithContentDescription(string(R.string.delete_tunnel)).performClick()
        rule.onNodeWithText(string(R.string.yes)).performClick()

        waitForNoText("home")
        rule.onNodeWithText("office").assertExists()
        // Once the row is gone, the delete action disappears with the selection.
        rule.onNodeWithContentDescription(string(R.string.delete_tunnel)).assertDoesNotExist()
    }

    // Goes the user's way: the add menu, "open file", then the system picker answers with the file.
    private fun pickFile(name: String, text: String) = pickFile(name, text.toByteArray())

    private fun pickFile(name: String, content: ByteArray) {
        // The URI serves only as a key for the shadow resolver. The file name at its end becomes
        // the tunnel name, for example home.conf gives home.
        val uri = Uri.parse("content://com.norlefen.wgt.test/files/$name")
        // Each open of the URI gets a new stream over the same bytes, so the import can open it
        // more than once.
        shadowOf(rule.activity.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(content) }
        rule.onNodeWithContentDescription(string(R.string.add_tunnel)).performClick()
        rule.onNodeWithText(string(R.string.open_file)).performClick()
        // Lets the menu click launch the picker before the shadow activity is asked for the
        // started request.
        rule.waitForIdle()
        val activity = shadowOf(rule.activity)
        // If the open-file item started no activity for result, the test fails with this message.
        val request = checkNotNull(activity.nextStartedActivityForResult) { "no file picker was started" }
        // Answers on the request's own intent, so the activity routes the result to the launcher
        // that asked for it; the result data is just the URI.
        activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        rule.waitForIdle()
    }

    /**
     * Parses BAD_CONFIG the same way an import does and turns the BadConfigException into text
     * with the activity's resources. If the config ever parsed, the test fails with an
     * AssertionError.
     */
    private fun badConfigReason(): String =
        try {
            TunnelConf.tunnelConfFromQuick("broken", BAD_CONFIG)
            throw AssertionError("the bad config parsed")
        } catch (e: BadConfigException) {
            e.asStringValue().asString(rule.activity)
        }

    private companion object {
        const val TIMEOUT = 10_000L

        fun goodConfig(host: Int) = """
            [Interface]
            PrivateKey = yAnz5TF+lXXJte14tji3zlMNq+hd2rYUIgJBgB3fBmk=
            Address = 10.0.0.$host/32

            [Peer]
            PublicKey = xTIBA5rboUvnH4htodjb6e697QjLERt1NAB4mZqp8Dg=
            AllowedIPs = 0.0.0.0/0
            Endpoint = 127.0.0.1:51820
        """.trimIndent()

        /**
         * The parser refuses this config because its PrivateKey is not a valid key; it also has no
         * peer section.
         */
        val BAD_CONFIG = """
            [Interface]
            PrivateKey = not-a-key
            Address = 10.0.0.12/32
        """.trimIndent()
    }
}
