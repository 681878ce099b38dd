// Stands in for the AmneziaWG userspace backend (org.amnezia.awg.backend.GoBackend) and its proxy
// variant, which are not served here. A plain stand-in for the VPN device: it keeps each tunnel's
// state, config and statistics and moves no packets, so its counters stay at zero. Like the VPN
// device it serves one tunnel at a time and needs the VPN permission. Built with proxy = true it
// stands in for the proxy backend: no VPN permission, and it keeps the proxies handed with each
// tunnel (Tunnel.getProxies()) with the tunnel's state.
package org.amnezia.awg.backend

import android.content.Context
import android.net.VpnService
import org.amnezia.awg.config.Config

class GoBackend(
    private val context: Context,
    private val proxy: Boolean = false,
) : Backend {

    private class Running(val tunnel: Tunnel, val config: Config, val proxies: List<Proxy>)

    private val running = LinkedHashMap<String, Running>()

    @Synchronized
    override fun getRunningTunnelNames(): Set<String> = running.keys.toSet()

    @Synchronized
    override fun getState(tunnel: Tunnel): Tunnel.State =
        if (running.containsKey(tunnel.getName())) Tunnel.State.UP else Tunnel.State.DOWN

    @Synchronized
    override fun getStatistics(tunnel: Tunnel): Statistics =
        Statistics().apply {
            running[tunnel.getName()]?.config?.peers?.forEach { peer ->
                add(peer.publicKey.toBase64(), 0, 0, 0)
            }
        }

    override fun getVersion(): String = VERSION

    @Synchronized
    override fun setState(tunnel: Tunnel, state: Tunnel.State, config: Config?): Tunnel.State {
        val target = when (state) {
            Tunnel.State.TOGGLE -> if (getState(tunnel) == Tunnel.State.UP) Tunnel.State.DOWN else Tunnel.State.UP
            else -> state
        }
        if (target == Tunnel.State.UP) {
            if (config == null) throw BackendException(BackendException.Reason.TUNNEL_MISSING_CONFIG)
            if (!proxy) {
                if (VpnService.prepare(context) != null) {
                    throw BackendException(BackendException.Reason.VPN_NOT_AUTHORIZED)
                }
                // The VPN device carries one tunnel; bringing another up takes the current one down.
                running.values.filter { it.tunnel.getName() != tunnel.getName() }.forEach {
                    running.remove(it.tunnel.getName())
                    it.tunnel.onStateChange(Tunnel.State.DOWN)
                }
            }
            running[tunnel.getName()] = Running(tunnel, config, if (proxy) tunnel.getProxies() else emptyList())
        } else {
            running.remove(tunnel.getName())
        }
        tunnel.onStateChange(target)
        return target
    }

    /** The proxies kept with the tunnel while it is up; always empty for the VPN stand-in. */
    @Synchronized
    fun getProxies(tunnel: Tunnel): List<Proxy> = running[tunnel.getName()]?.proxies.orEmpty()

    private companion object {
        const val VERSION = "stand-in (no packets)"
    }
}
