/*
 * Drives the settings tab of MainActivity for three things: choosing the app mode, backing up and
 * restoring through the system document picker, and the PIN lock. Document requests are answered
 * by popping the activity's started-for-result queue, and files are served through the content
 * resolver shadow. Database checks go through the activity's appDatabase or a database reopened
 * from RepositoryModule.
 */
package com.norlefen.wgt.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Process
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norlefen.wgt.MainActivity
import com.norlefen.wgt.R
import com.norlefen.wgt.WireGuardAutoTunnel
import com.norlefen.wgt.data.DatabaseCallback
import com.norlefen.wgt.data.entity.TunnelConfig
import com.norlefen.wgt.data.model.AppMode
import com.norlefen.wgt.di.RepositoryModule
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast

/** The settings tab of the real app: app mode, backup and restore, PIN lock. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = WireGuardAutoTunnel::class)
class SettingsScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Resolves a string resource with its arguments, so the tests match the same text the screen
     * shows.
     */
    private fun string(id: Int, vararg args: Any) = ApplicationProvider.getApplicationContext<Context>().getString(id, *args)

    private fun waitForText(text: String) = rule.waitUntilAtLeastOneExists(hasText(text), TIMEOUT)

    // The result handler runs on the main looper once the file work is done.
    private fun waitForToast(text: String) =
        rule.waitUntil(TIMEOUT) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == text }

    /**
     * The settings tab is matched as the selectable node carrying its label.
     */
    private fun openSettings() = rule.onNode(isSelectable() and hasText(string(R.string.settings))).performClick()

    @Test
    fun `choosing a mode in the sheet stores it and the row shows it`() {
        openSettings()
        // The mode row starts out showing VPN.
        waitForText(string(R.string.current_template, string(R.string.vpn)))
        rule.onNodeWithText(string(R.string.backend_mode)).performClick()
        rule.onNodeWithText(string(R.string.lockdown)).performClick()

        waitForText(string(R.string.current_template, string(R.string.lockdown)))
        // Read straight from the DAO; single() also checks there is still only one settings row.
        assertEquals(AppMode.LOCK_DOWN, runBlocking { rule.activity.appDatabase.settingDao().getAll().single().appMode })
    }

    @Test
    fun `a backup restored after a change brings the old tunnels back`() {
        val tunnels = rule.activity.appDatabase.tunnelConfigDao()
        runBlocking { tunnels.save(TunnelConfig(name = "home", wgQuick = CONFIG)) }
        val uri = Uri.parse("content://com.norlefen.wgt.test/backup.zip")
        val backup = ByteArrayOutputStream()
        // Whatever the backup writes to this URI ends up in the backup stream.
        shadowOf(rule.activity.contentResolver).registerOutputStream(uri, backup)
        openSettings()
        pickBackupFile(R.string.backup_application, Intent.ACTION_CREATE_DOCUMENT, uri)
        waitForToast(string(R.string.backup_success, string(R.string.restarting_app)))

        // Office is added after the backup, so a correct restore must remove it.
        runBlocking { tunnels.save(TunnelConfig(name = "office", wgQuick = CONFIG)) }
        // Each read of the URI gets a new stream over the saved backup bytes.
        shadowOf(rule.activity.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(backup.toByteArray()) }
        pickBackupFile(R.string.restore_application, Intent.ACTION_OPEN_DOCUMENT, uri)
        waitForToast(string(R.string.restore_success, string(R.string.restarting_app)))
        // A restore ends by killing the app's own process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))

        // The restarted app opens the database file anew, the way the app's module does.
        val restored = RepositoryModule().provideDatabase(rule.activity, DatabaseCallback(Provider { error("unused") }))
        assertEquals(listOf("home"), runBlocking { restored.tunnelConfigDao().getAll().map { it.name } })
        restored.close()
    }

    @Test
    fun `with the PIN lock on the app opens on the PIN and refuses a wrong one`() {
        openSettings()
        // The row is found by its literal text.
        rule.onNodeWithText("PIN Lock").performScrollTo().performClick()
        enterPin("1234")
        waitForText(string(R.string.pin_created))

        // The app opens again.
        rule.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(string(R.string.enter_pin))
            enterPin("4321")
            waitForText(string(R.string.incorrect_pin))
            // While the PIN screen is up, the tunnels tab is not shown.
            rule.onNodeWithText(string(R.string.tunnels)).assertDoesNotExist()

            enterPin("1234")
            waitForText(string(R.string.tunnels))
        }
    }

    /**
     * Each digit is clicked as the key labelled with it.
     */
    private fun enterPin(pin: String) = pin.forEach { rule.onNodeWithText(it.toString()).performScrollTo().performClick() }

    // The backup sheet, then the system document picker answers with the file.
    private fun pickBackupFile(option: Int, action: String, uri: Uri) {
        rule.onNodeWithText("${string(R.string.backup_application)} / ${string(R.string.restore_application)}").performScrollTo().performClick()
        rule.onNodeWithText(string(option)).performClick()
        rule.waitForIdle()
        val activity = shadowOf(rule.activity)
        // Pops started-for-result requests until one has the wanted action, skipping the others,
        // and fails if none does.
        val request = generateSequence { activity.nextStartedActivityForResult }.first { it.intent.action == action }
        // RESULT_OK with the URI as data answers as if the user had picked that file.
        activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        rule.waitForIdle()
    }

    private companion object {
        const val TIMEOUT = 10_000L

        /**
         * A plain WireGuard config with no Amnezia fields and no endpoint.
         */
        val CONFIG = """
            [Interface]
            PrivateKey = yAnz5TF+lXXJte14tji3zlMNq+hd2rYUIgJBgB3fBmk=
            Address = 10.0.0.10/32

            [Peer]
            PublicKey = xTIBA5rboUvnH4htodjb6e697QjLERt1NAB4mZqp8Dg=
            AllowedIPs = 0.0.0.0/0
        """.trimIndent()
    }
}
