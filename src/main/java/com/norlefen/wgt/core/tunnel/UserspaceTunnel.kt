/*
 * Maps TunnelProvider calls onto the AmneziaWG backend, identifying each tunnel by
 * TunnelConfig.name and converting the stored config through TunnelConf. Only starting reads the
 * app mode, at the moment of the call, to decide whether the tunnel carries proxies. Stopping,
 * statistics and the running-name lookup each build a fresh wrapper from the name alone, so they
 * depend only on the name matching the one used at start.
 */
package com.norlefen.wgt.core.tunnel

import com.norlefen.wgt.data.entity.ProxySettings
import com.norlefen.wgt.data.entity.TunnelConfig
import com.norlefen.wgt.data.model.AppMode
import com.norlefen.wgt.di.ApplicationScope
import com.norlefen.wgt.domain.model.TunnelConf
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.ProxySettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import org.amnezia.awg.backend.Backend
import org.amnezia.awg.backend.Proxy
import org.amnezia.awg.backend.Tunnel

/**
 * Runs tunnels on an AmneziaWG userspace backend: the VPN one (VPN and lock-down modes) or the
 * proxy one (proxy mode), which serves the tunnel on the local proxies of the proxy settings.
 */
class UserspaceTunnel @Inject constructor(
    @ApplicationScope private val applicationScope: CoroutineScope,
    private val proxySettingsRepository: ProxySettingsRepository,
    private val settingsRepository: GeneralSettingRepository,
    private val backend: Backend,
) : TunnelProvider {

    override suspend fun startTunnel(tunnelConfig: TunnelConfig) {
        // Proxies are attached only in proxy mode. VPN and lock-down modes pass an empty list, so
        // the same backend call serves all three modes.
        val proxies =
            if (settingsRepository.getSettings().appMode == AppMode.PROXY) {
                proxySettingsRepository.get().asProxies()
            } else {
                emptyList()
            }
        // Going up carries the full converted config; going down passes none.
        backend.setState(
            UserspaceBackendTunnel(tunnelConfig.name, proxies),
            Tunnel.State.UP,
            TunnelConf.from(tunnelConfig).toAmConfig(),
        )
    }

    override suspend fun stopTunnel(tunnelConfig: TunnelConfig) {
        // No config is needed to go down. The wrapper carries the default empty proxy list.
        backend.setState(UserspaceBackendTunnel(tunnelConfig.name), Tunnel.State.DOWN, null)
    }

    override suspend fun getRunningTunnelNames(): Set<String> = backend.getRunningTunnelNames()

    override suspend fun getStatistics(tunnelConfig: TunnelConfig): TunnelStatistics {
        val statistics = backend.getStatistics(UserspaceBackendTunnel(tunnelConfig.name))
        // Peers with no handshake yield null and are skipped. The newest handshake wins:
        // handshakes at 1000 and 5000 ms give 5000. With no handshakes at all the value is 0.
        val handshakes = statistics.peers().mapNotNull { statistics.peer(it)?.latestHandshakeEpochMillis }
        return TunnelStatistics(statistics.totalRx(), statistics.totalTx(), handshakes.maxOrNull() ?: 0)
    }

    /**
     * Builds zero, one or two proxies, SOCKS5 before HTTP. Both share the same username and
     * password, and an unset bind address falls back to the ProxySettings default for its type.
     */
    private fun ProxySettings.asProxies(): List<Proxy> =
        buildList {
            if (socks5ProxyEnabled) {
                add(
                    Proxy(
                        Proxy.Type.SOCKS5,
                        socks5ProxyBindAddress ?: ProxySettings.DEFAULT_SOCKS_BIND_ADDRESS,
                        username,
                        password,
                    ),
                )
            }
            if (httpProxyEnabled) {
                add(
                    Proxy(
                        Proxy.Type.HTTP,
                        httpProxyBindAddress ?: ProxySettings.DEFAULT_HTTP_BIND_ADDRESS,
                        username,
                        password,
                    ),
                )
            }
        }

    /** The backend knows a tunnel by its name; the proxies are read by the proxy backend only. */
    private data class UserspaceBackendTunnel(
        private val tunnelName: String,
        private val proxies: List<Proxy> = emptyList(),
    ) : Tunnel {
        override fun getName(): String = tunnelName

        // TunnelManager reads the states back from the backend (getRunningTunnelNames).
        override fun onStateChange(newState: Tunnel.State) = Unit

        /**
         * Stop and statistics wrappers return an empty list here, since only the start path fills
         * it.
         */
        override fun getProxies(): List<Proxy> = proxies
    }
}
