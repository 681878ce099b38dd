// Stands in for org.amnezia.awg.config.Config of the AmneziaWG library, which is not served here. It
// parses a wg-quick text: the AmneziaWG obfuscation keys of [Interface] (Jc, Jmin, Jmax, S1, S2,
// H1-H4) are taken out and kept here, and the rest is parsed by com.wireguard.config.Config, whose
// BadConfigException is turned into this package's one.
package org.amnezia.awg.config

import com.wireguard.config.Peer
import java.io.BufferedReader
import java.io.InputStream
import java.io.StringReader
import com.wireguard.config.BadConfigException as WgBadConfigException
import com.wireguard.config.Config as WgConfig

class Config private constructor(
    /** The WireGuard part of the config (interface and peers). */
    val wgConfig: WgConfig,
    /** The AmneziaWG keys of [Interface], by canonical name in the order of [AMNEZIA_KEYS]. */
    val amneziaProperties: Map<String, String>,
) {
    val peers: List<Peer>
        get() = wgConfig.peers

    /** The config as plain WireGuard wg-quick text, without the AmneziaWG keys. */
    fun toWgQuickString(): String = wgConfig.toWgQuickString()

    /** The config as AmneziaWG wg-quick text: the WireGuard text with the AmneziaWG keys in [Interface]. */
    fun toAwgQuickString(): String {
        val sb = StringBuilder("[Interface]\n").append(wgConfig.getInterface().toWgQuickString())
        amneziaProperties.forEach { (key, value) -> sb.append(key).append(" = ").append(value).append('\n') }
        wgConfig.peers.forEach { sb.append("\n[Peer]\n").append(it.toWgQuickString()) }
        return sb.toString()
    }

    companion object {
        private val AMNEZIA_KEYS = linkedMapOf(
            "Jc" to BadConfigException.Location.JUNK_PACKET_COUNT,
            "Jmin" to BadConfigException.Location.JUNK_PACKET_MIN_SIZE,
            "Jmax" to BadConfigException.Location.JUNK_PACKET_MAX_SIZE,
            "S1" to BadConfigException.Location.INIT_PACKET_JUNK_SIZE,
            "S2" to BadConfigException.Location.RESPONSE_PACKET_JUNK_SIZE,
            "H1" to BadConfigException.Location.INIT_PACKET_MAGIC_HEADER,
            "H2" to BadConfigException.Location.RESPONSE_PACKET_MAGIC_HEADER,
            "H3" to BadConfigException.Location.UNDERLOAD_PACKET_MAGIC_HEADER,
            "H4" to BadConfigException.Location.TRANSPORT_PACKET_MAGIC_HEADER,
        )

        @JvmStatic
        fun parse(stream: InputStream): Config = parse(stream.bufferedReader())

        @JvmStatic
        fun parse(reader: BufferedReader): Config {
            val found = HashMap<String, String>()
            val wgText = StringBuilder()
            var inInterface = false
            reader.lineSequence().forEach { line ->
                val content = line.substringBefore('#').trim()
                if (content.startsWith("[")) inInterface = content.equals("[Interface]", ignoreCase = true)
                val key = content.substringBefore('=', "").trim()
                val canonical = AMNEZIA_KEYS.keys.firstOrNull { it.equals(key, ignoreCase = true) }
                if (inInterface && canonical != null) {
                    found[canonical] = parseNumber(canonical, content.substringAfter('=').trim())
                } else {
                    wgText.append(line).append('\n')
                }
            }
            val wgConfig = try {
                WgConfig.parse(BufferedReader(StringReader(wgText.toString())))
            } catch (e: WgBadConfigException) {
                throw BadConfigException(
                    BadConfigException.Section.valueOf(e.section.name),
                    BadConfigException.Location.valueOf(e.location.name),
                    BadConfigException.Reason.valueOf(e.reason.name),
                    e.text,
                    e,
                )
            }
            val properties = LinkedHashMap<String, String>()
            AMNEZIA_KEYS.keys.forEach { key -> found[key]?.let { properties[key] = it } }
            return Config(wgConfig, properties)
        }

        // Jc, Jmin, Jmax, S1 and S2 are counts and sizes; H1-H4 are 32-bit unsigned headers.
        private fun parseNumber(key: String, value: String): String {
            val valid = if (key.startsWith("H")) {
                value.toLongOrNull()?.let { it in 0..0xFFFFFFFFL } == true
            } else {
                value.toIntOrNull()?.let { it >= 0 } == true
            }
            if (!valid) {
                throw BadConfigException(
                    BadConfigException.Section.INTERFACE,
                    AMNEZIA_KEYS.getValue(key),
                    BadConfigException.Reason.INVALID_NUMBER,
                    value,
                )
            }
            return value
        }
    }
}
