package com.norlefen.wgt.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A stored tunnel: its WireGuard config text, its AmneziaWG config text and its per-tunnel options. */
@Entity
data class TunnelConfig(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "wg_quick") val wgQuick: String,
    @ColumnInfo(name = "tunnel_networks") val tunnelNetworks: Set<String> = emptySet(),
    @ColumnInfo(name = "is_mobile_data_tunnel") val isMobileDataTunnel: Boolean = false,
    @ColumnInfo(name = "is_primary_tunnel") val isPrimaryTunnel: Boolean = false,
    @ColumnInfo(name = "am_quick") val amQuick: String = "",
    @ColumnInfo(name = "is_Active") val isActive: Boolean = false,
    @ColumnInfo(name = "restart_on_ping_failure") val restartOnPingFailure: Boolean = false,
    @ColumnInfo(name = "ping_target") val pingTarget: String? = null,
    @ColumnInfo(name = "is_ethernet_tunnel") val isEthernetTunnel: Boolean = false,
    @ColumnInfo(name = "is_ipv4_preferred") val isIpv4Preferred: Boolean = true,
    @ColumnInfo(name = "position") val position: Int = 0,
    @ColumnInfo(name = "auto_tunnel_apps") val autoTunnelApps: Set<String> = emptySet(),
)
