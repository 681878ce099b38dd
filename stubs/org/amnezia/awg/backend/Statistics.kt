// Stands in for org.amnezia.awg.backend.Statistics of the AmneziaWG library, which is not served
// here: per-peer traffic counters and latest handshake of one tunnel, keyed by the peer's public
// key (base64).
package org.amnezia.awg.backend

/**
 * Keyed by base64 text, not the library's Key.
 */
class Statistics {
    data class PeerStats(val rxBytes: Long, val txBytes: Long, val latestHandshakeEpochMillis: Long)

    private val stats = LinkedHashMap<String, PeerStats>()

    fun add(publicKey: String, rxBytes: Long, txBytes: Long, latestHandshakeEpochMillis: Long) {
        stats[publicKey] = PeerStats(rxBytes, txBytes, latestHandshakeEpochMillis)
    }

    fun peer(publicKey: String): PeerStats? = stats[publicKey]

    fun peers(): List<String> = stats.keys.toList()

    fun totalRx(): Long = stats.values.sumOf { it.rxBytes }

    fun totalTx(): Long = stats.values.sumOf { it.txBytes }
}
