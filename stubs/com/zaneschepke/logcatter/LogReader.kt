// Stands in for com.zaneschepke.logcatter.LogReader, a log collector that is not served here.
// A small replacement: it runs a log command ("logcat -v threadtime" on a device), parses each
// line into a LogMessage, keeps the lines in a file and offers them as a flow. The system property
// "wgt.logcat.command" (words split on whitespace) replaces the command, so a run off-device can
// point it at a stand-in that prints log lines.
package com.zaneschepke.logcatter

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogReader(
    private val logDir: File,
    private val command: List<String> = defaultCommand(),
) {
    private val _bufferedLogs = MutableStateFlow<List<LogMessage>>(emptyList())

    /** Every line collected since the start or the last delete, oldest first. */
    val bufferedLogs: StateFlow<List<LogMessage>> = _bufferedLogs.asStateFlow()

    private val lock = Any()
    private var process: Process? = null

    private val logFile get() = File(logDir, LOG_FILE_NAME)

    /**
     * Runs the command and collects its lines until the command ends, stop() is called or the
     * calling coroutine is cancelled. Returns at once if a run is already going on.
     */
    suspend fun start() {
        val running = synchronized(lock) {
            if (process != null) return
            ProcessBuilder(command).redirectErrorStream(true).start().also { process = it }
        }
        try {
            coroutineScope {
                // Reading blocks on the command's output; ending the command is what frees it
                // when the caller is cancelled.
                val stopper = launch {
                    try {
                        awaitCancellation()
                    } finally {
                        running.destroy()
                    }
                }
                try {
                    withContext(Dispatchers.IO) { collect(running) }
                } finally {
                    stopper.cancel()
                }
            }
        } finally {
            synchronized(lock) {
                if (process === running) process = null
            }
        }
    }

    private fun collect(running: Process) {
        logDir.mkdirs()
        logFile.appendText("")
        running.inputStream.bufferedReader().useLines { lines ->
            lines.forEach { line ->
                val message = LogMessage.parse(line) ?: return@forEach
                synchronized(lock) { logFile.appendText(line + "\n") }
                _bufferedLogs.update { it + message }
            }
        }
    }

    /** Ends the running command, if any; the lines collected so far are kept. */
    fun stop() {
        synchronized(lock) { process }?.destroy()
    }

    /** Writes the kept log files into one zip file at [path]. */
    suspend fun zipLogFiles(path: String) = withContext(Dispatchers.IO) {
        val files = synchronized(lock) { logDir.listFiles()?.filter { it.isFile }.orEmpty() }
        ZipOutputStream(File(path).outputStream().buffered()).use { zip ->
            files.forEach { file ->
                zip.putNextEntry(ZipEntry(file.name))
                synchronized(lock) { file.inputStream().use { it.copyTo(zip) } }
                zip.closeEntry()
            }
        }
    }

    /** Deletes the kept log files and empties [bufferedLogs]. */
    suspend fun deleteAndClearLogs() = withContext(Dispatchers.IO) {
        synchronized(lock) {
            logDir.listFiles()?.forEach { it.delete() }
            _bufferedLogs.value = emptyList()
        }
    }

    companion object {
        const val COMMAND_PROPERTY = "wgt.logcat.command"
        private const val LOG_FILE_NAME = "logcat.txt"

        fun defaultCommand(): List<String> =
            (System.getProperty(COMMAND_PROPERTY) ?: "logcat -v threadtime")
                .split(Regex("\\s+"))
                .filter { it.isNotEmpty() }
    }
}
