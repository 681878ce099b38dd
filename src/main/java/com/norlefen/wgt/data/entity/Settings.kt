package com.norlefen.wgt.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.norlefen.wgt.data.model.AppMode
import com.norlefen.wgt.data.model.DnsProtocol
import com.norlefen.wgt.data.model.WifiDetectionMethod

/** The single row of app-wide settings; DatabaseCallback inserts it with these defaults. */
@Entity
data class Settings(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "is_tunnel_enabled") val isAutoTunnelEnabled: Boolean = false,
    @ColumnInfo(name = "is_tunnel_on_mobile_data_enabled") val isTunnelOnMobileDataEnabled: Boolean = false,
    @ColumnInfo(name = "trusted_network_ssids") val trustedNetworkSSIDs: Set<String> = emptySet(),
    @ColumnInfo(name = "is_always_on_vpn_enabled") val isAlwaysOnVpnEnabled: Boolean = false,
    @ColumnInfo(name = "is_tunnel_on_ethernet_enabled") val isTunnelOnEthernetEnabled: Boolean = false,
    @ColumnInfo(name = "is_shortcuts_enabled") val isShortcutsEnabled: Boolean = false,
    @ColumnInfo(name = "is_tunnel_on_wifi_enabled") val isTunnelOnWifiEnabled: Boolean = false,
    @ColumnInfo(name = "is_restore_on_boot_enabled") val isRestoreOnBootEnabled: Boolean = false,
    @ColumnInfo(name = "is_multi_tunnel_enabled") val isMultiTunnelEnabled: Boolean = false,
    @ColumnInfo(name = "is_ping_enabled") val isPingEnabled: Boolean = false,
    @ColumnInfo(name = "is_wildcards_enabled") val isWildcardsEnabled: Boolean = false,
    @ColumnInfo(name = "is_stop_on_no_internet_enabled") val isStopOnNoInternetEnabled: Boolean = false,
    @ColumnInfo(name = "is_lan_on_kill_switch_enabled") val isLanOnKillSwitchEnabled: Boolean = false,
    @ColumnInfo(name = "debounce_delay_seconds") val debounceDelaySeconds: Int = 3,
    @ColumnInfo(name = "is_disable_kill_switch_on_trusted_enabled") val isDisableKillSwitchOnTrustedEnabled: Boolean = false,
    @ColumnInfo(name = "is_tunnel_on_unsecure_enabled") val isTunnelOnUnsecureEnabled: Boolean = false,
    @ColumnInfo(name = "wifi_detection_method") val wifiDetectionMethod: WifiDetectionMethod = WifiDetectionMethod.DEFAULT,
    @ColumnInfo(name = "is_ping_monitoring_enabled") val isPingMonitoringEnabled: Boolean = false,
    @ColumnInfo(name = "tunnel_ping_interval_sec") val tunnelPingIntervalSeconds: Int = 30,
    @ColumnInfo(name = "tunnel_ping_attempts") val tunnelPingAttempts: Int = 3,
    @ColumnInfo(name = "tunnel_ping_timeout_sec") val tunnelPingTimeoutSeconds: Int? = null,
    @ColumnInfo(name = "app_mode") val appMode: AppMode = AppMode.VPN,
    @ColumnInfo(name = "dns_protocol") val dnsProtocol: DnsProtocol = DnsProtocol.SYSTEM,
    @ColumnInfo(name = "dns_endpoint") val dnsEndpoint: String? = null,
    @ColumnInfo(name = "is_warp_button_visible") val isWarpButtonVisible: Boolean = true,
)
