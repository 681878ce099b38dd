// Stands in for the log line type of com.zaneschepke.logcatter, a log collector that is not
// served here: one line of "logcat -v threadtime" output, parsed.
package com.zaneschepke.logcatter

data class LogMessage(
    val time: String,
    val pid: Int,
    val tid: Int,
    val level: LogLevel,
    val tag: String,
    val message: String,
) {
    override fun toString(): String = "$time $pid $tid ${level.signifier} $tag: $message"

    companion object {
        // "12-12 22:01:03.123  1234  1250 I ActivityManager: Start proc ..."
        private val THREADTIME =
            Regex("""^(\d{2}-\d{2}\s+\d{2}:\d{2}:\d{2}\.\d{3})\s+(\d+)\s+(\d+)\s+([VDIWEFA])\s+(.*?)\s*:\s?(.*)$""")

        /** The parsed line, or null for a line that is not a log entry (e.g. a buffer header). */
        fun parse(line: String): LogMessage? {
            val match = THREADTIME.matchEntire(line) ?: return null
            val (time, pid, tid, level, tag, message) = match.destructured
            return LogMessage(time, pid.toInt(), tid.toInt(), LogLevel.fromSignifier(level), tag, message)
        }
    }
}

enum class LogLevel(val signifier: String) {
    VERBOSE("V"),
    DEBUG("D"),
    INFO("I"),
    WARNING("W"),
    ERROR("E"),
    FATAL("F"),
    ASSERT("A");

    companion object {
        fun fromSignifier(signifier: String): LogLevel = entries.first { it.signifier == signifier }
    }
}
