package com.norlefen.wgt.core.tunnel

import com.norlefen.wgt.data.entity.TunnelConfig
import com.norlefen.wgt.di.ApplicationScope
import com.norlefen.wgt.domain.model.TunnelConf
import com.wireguard.android.backend.Backend
import com.wireguard.android.backend.Tunnel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/** Runs tunnels on the kernel's WireGuard module through wg-quick (root). */
class KernelTunnel @Inject constructor(
    @ApplicationScope private val applicationScope: CoroutineScope,
    private val backend: Backend,
) : TunnelProvider {

    override suspend fun startTunnel(tunnelConfig: TunnelConfig) {
        // The kernel backend gets the wg-quick form of the config (toWgConfig), not the AmneziaWG
        // one.
        backend.setState(KernelBackendTunnel(tunnelConfig.name), Tunnel.State.UP, TunnelConf.from(tunnelConfig).toWgConfig())
    }

    // wg-quick takes a tunnel down from its config file too, so the config goes with DOWN.
    override suspend fun stopTunnel(tunnelConfig: TunnelConfig) {
        backend.setState(KernelBackendTunnel(tunnelConfig.name), Tunnel.State.DOWN, TunnelConf.from(tunnelConfig).toWgConfig())
    }

    /**
     * Every interface the backend has up, including ones started outside the app; TunnelManager
     * matches them by name.
     */
    override suspend fun getRunningTunnelNames(): Set<String> = backend.runningTunnelNames

    override suspend fun getStatistics(tunnelConfig: TunnelConfig): TunnelStatistics {
        val statistics = backend.getStatistics(KernelBackendTunnel(tunnelConfig.name))
        // A peer with no entry or no handshake is skipped. The latest time across peers wins:
        // peers at 1000 and 3000 give 3000, and no peers give 0.
        val handshakes = statistics.peers().mapNotNull { statistics.peer(it)?.latestHandshakeEpochMillis() }
        return TunnelStatistics(statistics.totalRx(), statistics.totalTx(), handshakes.maxOrNull() ?: 0)
    }

    /** The backend knows a tunnel by its name (the interface name); equal names are the same tunnel. */
    private data class KernelBackendTunnel(private val tunnelName: String) : Tunnel {
        override fun getName(): String = tunnelName

        // TunnelManager reads the states back from the backend (getRunningTunnelNames).
        override fun onStateChange(newState: Tunnel.State) = Unit
    }
}
