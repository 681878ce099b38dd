// Stands in for org.amnezia.awg.backend.Backend of the AmneziaWG library, which is not served
// here: the interface through which the app starts, stops and reads userspace tunnels.
package org.amnezia.awg.backend

import org.amnezia.awg.config.Config

interface Backend {
    /** Names of the tunnels that are up. */
    fun getRunningTunnelNames(): Set<String>

    fun getState(tunnel: Tunnel): Tunnel.State

    /** Traffic counters of the tunnel's peers; all zero when the tunnel is down. */
    fun getStatistics(tunnel: Tunnel): Statistics

    fun getVersion(): String

    /**
     * Brings the tunnel [Tunnel.State.UP] with [config], [Tunnel.State.DOWN], or toggles it, and
     * returns the state it is in afterwards. [config] may be null when taking a tunnel down.
     */
    fun setState(tunnel: Tunnel, state: Tunnel.State, config: Config?): Tunnel.State
}
