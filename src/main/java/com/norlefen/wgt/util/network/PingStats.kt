package com.norlefen.wgt.util.network

/** The figures of one round of pings to [target]; the average round trip is null when nothing answered. */
data class PingStats(
    val target: String,
    val transmitted: Int,
    val received: Int,
    val rttAvgMillis: Double?,
) {
    val isReachable: Boolean get() = received > 0

    /**
     * For example, 4 sent and 3 received gives 25.0. Zero sent counts as no loss rather than
     * dividing by zero.
     */
    val packetLossPercent: Double get() = if (transmitted == 0) 0.0 else (transmitted - received) * 100.0 / transmitted
}
