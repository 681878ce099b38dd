package com.norlefen.wgt.core.tunnel

import com.norlefen.wgt.util.network.PingStats

/**
 * What TunnelMonitor last saw of a running tunnel: its backend's counters and, with ping
 * monitoring on, its last round of pings. A tunnel is unhealthy while its pings go unanswered.
 */
data class TunnelHealth(
    val tunnelName: String,
    val isHealthy: Boolean = true,
    val statistics: TunnelStatistics? = null,
    val pingStats: PingStats? = null,
)

/** A tunnel's traffic over all its peers, as its backend counts it; a handshake time of 0 means none yet. */
data class TunnelStatistics(
    val rxBytes: Long,
    val txBytes: Long,
    val latestHandshakeEpochMillis: Long,
)
