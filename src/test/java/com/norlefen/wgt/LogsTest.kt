/*
 * Drives the logs screen end to end under Robolectric. A warning written through android.util.Log
 * is appended to a temporary file, which the app's LogReader reads through a command set before
 * the class runs. The test finds the line in the list and exports the logs into a registered
 * output stream as the picked document. It checks that the zip holds the line, then deletes the
 * logs and waits for the line to leave the screen.
 */
package com.norlefen.wgt

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import com.zaneschepke.logcatter.LogReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.PrintStream
import java.util.zip.ZipInputStream
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The logs screen of the running app. The device log is Robolectric's android.util.Log output,
 * written to a file that the logcat stand-in (stubs/standin/logcat.sh) follows for the app's LogReader.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = WireGuardAutoTunnel::class)
class LogsTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun string(id: Int) = rule.activity.getString(id)

    @Before
    fun writeTheDeviceLog() {
        // Appends with autoflush on, so each Log call reaches the file at once for the reader to
        // follow.
        ShadowLog.stream = PrintStream(FileOutputStream(deviceLog, true), true)
    }

    @After
    fun stopReading() {
        ShadowLog.stream = null
        (rule.activity.application as WireGuardAutoTunnel).logReader.stop()
    }

    @Test
    fun `a line written to the device log is listed with its time, level and tag, exported as a zip, and deleted`() {
        // W is the level that both the list regex and the zip check expect.
        Log.w("LogsTest", "hello from the run")
        rule.onNode(isSelectable() and hasText(string(R.string.settings))).performClick()
        rule.onNodeWithText("Read logs").performScrollTo().performClick()
        // Month-day and time with milliseconds change from run to run, so only their digit shape
        // is fixed; the level, tag and message must match exactly.
        val line = Regex("""\d\d-\d\d \d\d:\d\d:\d\d\.\d{3} W LogsTest: hello from the run""")
        val logLine = SemanticsMatcher("a log line") { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { line.matches(it.text) }
        }
        // The list follows the newest line, and later lines (e.g. finalizers' warnings) can push it off: the list is searched.
        rule.waitUntil(TIMEOUT) { runCatching { rule.onNode(hasScrollToIndexAction()).performScrollToNode(logLine) }.isSuccess }

        // Export: the system's "create document" picker answers with the file the user chose.
        val uri = Uri.parse("content://com.norlefen.wgt.test/documents/logs.zip")
        val picked = ByteArrayOutputStream()
        // Writes to this uri land in the buffer instead of a real document.
        shadowOf(rule.activity.contentResolver).registerOutputStream(uri, picked)
        openSheetAndPick(R.string.export_logs)
        val activity = shadowOf(rule.activity)
        // The export option must start the picker for a result, or the test fails here.
        val request = checkNotNull(activity.nextStartedActivityForResult) { "no document picker was started" }
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        // Answers the picker with RESULT_OK and the uri as the chosen file.
        activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        rule.waitUntilAtLeastOneExists(hasText(string(R.string.export_success)), TIMEOUT)
        // Joins the text of every entry, so the check passes whichever file in the zip holds the
        // line.
        val zipped = ZipInputStream(ByteArrayInputStream(picked.toByteArray())).use { zip ->
            generateSequence { zip.nextEntry }.joinToString("\n") { zip.readBytes().decodeToString() }
        }
        // The zip's whole text becomes the failure message.
        assertTrue(zipped, "W LogsTest: hello from the run" in zipped)

        openSheetAndPick(R.string.delete_logs)
        // Matches by substring, so any node still containing the message keeps the wait going
        // until the timeout.
        rule.waitUntilDoesNotExist(hasText("hello from the run", substring = true), TIMEOUT)
    }

    private fun openSheetAndPick(option: Int) {
        rule.onNodeWithContentDescription(string(R.string.quick_actions)).performClick()
        rule.onNodeWithText(string(option)).performClick()
        // Lets the sheet's action settle before the caller goes on.
        rule.waitForIdle()
    }

    companion object {
        private const val TIMEOUT = 10_000L
        /**
         * One file shared by the class, removed when the JVM exits.
         */
        private val deviceLog: File = File.createTempFile("device", ".log").apply { deleteOnExit() }

        // LogReader takes its command when the app builds it, before each test's body.
        @BeforeClass
        @JvmStatic
        fun pointLogReaderAtTheStandIn() {
            // Runs the script with sh and passes the log file's absolute path as its argument; the
            // script path resolves against the test run's working directory.
            System.setProperty(LogReader.COMMAND_PROPERTY, "sh ${File("stubs/standin/logcat.sh").absolutePath} ${deviceLog.absolutePath}")
        }

        @AfterClass
        @JvmStatic
        fun restoreCommand() {
            // Cleared so the property does not reach later test classes.
            System.clearProperty(LogReader.COMMAND_PROPERTY)
        }
    }
}
