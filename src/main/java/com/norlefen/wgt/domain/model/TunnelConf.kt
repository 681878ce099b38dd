package com.norlefen.wgt.domain.model

import com.norlefen.wgt.data.entity.TunnelConfig
import org.amnezia.awg.config.Config

/**
 * A tunnel as the app works with it. Mirrors the stored TunnelConfig; the name is `tunName` so the
 * class can implement a tunnel interface that has its own getName().
 */
data class TunnelConf(
    val id: Int = 0,
    val tunName: String,
    val wgQuick: String,
    val amQuick: String = "",
    val tunnelNetworks: Set<String> = emptySet(),
    val isMobileDataTunnel: Boolean = false,
    val isPrimaryTunnel: Boolean = false,
    val isActive: Boolean = false,
    val restartOnPingFailure: Boolean = false,
    val pingTarget: String? = null,
    val isEthernetTunnel: Boolean = false,
    val isIpv4Preferred: Boolean = true,
    val position: Int = 0,
    val autoTunnelApps: Set<String> = emptySet(),
) {
    /**
     * Field-for-field inverse of from. A field added to one side but not the other is lost on a
     * round trip through storage.
     */
    fun toTunnelConfig(): TunnelConfig = TunnelConfig(
        id = id,
        name = tunName,
        wgQuick = wgQuick,
        tunnelNetworks = tunnelNetworks,
        isMobileDataTunnel = isMobileDataTunnel,
        isPrimaryTunnel = isPrimaryTunnel,
        amQuick = amQuick,
        isActive = isActive,
        restartOnPingFailure = restartOnPingFailure,
        pingTarget = pingTarget,
        isEthernetTunnel = isEthernetTunnel,
        isIpv4Preferred = isIpv4Preferred,
        position = position,
        autoTunnelApps = autoTunnelApps,
    )

    /** The AmneziaWG config; a tunnel saved without AmneziaWG text falls back to its WireGuard text. */
    fun toAmConfig(): Config = Config.parse((amQuick.ifBlank { wgQuick }).byteInputStream())

    /**
     * Reads only wgQuick; amQuick is not consulted even when set.
     */
    fun toWgConfig(): com.wireguard.config.Config = com.wireguard.config.Config.parse(wgQuick.byteInputStream())

    companion object {
        // The stored name becomes tunName; every other field keeps its name.
        fun from(config: TunnelConfig): TunnelConf = TunnelConf(
            id = config.id,
            tunName = config.name,
            wgQuick = config.wgQuick,
            amQuick = config.amQuick,
            tunnelNetworks = config.tunnelNetworks,
            isMobileDataTunnel = config.isMobileDataTunnel,
            isPrimaryTunnel = config.isPrimaryTunnel,
            isActive = config.isActive,
            restartOnPingFailure = config.restartOnPingFailure,
            pingTarget = config.pingTarget,
            isEthernetTunnel = config.isEthernetTunnel,
            isIpv4Preferred = config.isIpv4Preferred,
            position = config.position,
            autoTunnelApps = config.autoTunnelApps,
        )

        /**
         * Parses wg-quick text (plain WireGuard or AmneziaWG) into a new, unsaved tunnel. Throws
         * org.amnezia.awg.config.BadConfigException for a bad config.
         */
        fun tunnelConfFromQuick(name: String, quick: String): TunnelConf {
            // Both texts are rewritten from the parsed config, so what gets saved is the parser's
            // output rather than the text passed in.
            val config = Config.parse(quick.byteInputStream())
            return TunnelConf(tunName = name, wgQuick = config.toWgQuickString(), amQuick = config.toAwgQuickString())
        }
    }
}
