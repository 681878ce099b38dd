package com.norlefen.wgt.core.tunnel

import com.norlefen.wgt.data.entity.TunnelConfig

/** One way of running tunnels: a backend (kernel, userspace VPN or userspace proxy) behind a common face. */
interface TunnelProvider {
    /** Brings [tunnelConfig] up; throws the backend's error when it can't. Blocking: call it off the main thread. */
    suspend fun startTunnel(tunnelConfig: TunnelConfig)

    /** Takes [tunnelConfig] down; throws the backend's error when it can't. Blocking: call it off the main thread. */
    suspend fun stopTunnel(tunnelConfig: TunnelConfig)

    /** Names of the tunnels that the backend has up now. */
    suspend fun getRunningTunnelNames(): Set<String>

    /** The backend's counters of a running tunnel; throws the backend's error when it can't read them. */
    suspend fun getStatistics(tunnelConfig: TunnelConfig): TunnelStatistics
}
