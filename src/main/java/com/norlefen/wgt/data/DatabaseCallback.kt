/*
 * Inserts one Settings row built from its default values when the database file is created.
 * onCreate prepares an INSERT naming 25 columns and binds a value list in the same order,
 * converting sets and enums with DatabaseConverters so they match what Room reads back. It then
 * steps the statement once and closes it. The id column is not listed, so the table's default for
 * it applies.
 */
package com.norlefen.wgt.data

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import com.norlefen.wgt.data.entity.Settings
import javax.inject.Inject
import javax.inject.Provider

/**
 * Seeds the settings row when the database file is first created, so SettingsDao.getSettingsFlow()
 * has a row to emit on a new install. The row is written on the creating connection itself: the DAOs
 * can't be used while the database is still opening. The generated graph hands in a provider of the
 * database (DatabaseCallback_Factory); seeding doesn't need it.
 */
class DatabaseCallback @Inject constructor(
    @Suppress("UNUSED_PARAMETER") database: Provider<AppDatabase>,
) : RoomDatabase.Callback() {

    /**
     * Room calls this only when the file is first created, not each time an existing database is
     * opened.
     */
    override fun onCreate(connection: SQLiteConnection) {
        // The constructor defaults decide the settings a new install starts with.
        val settings = Settings()
        // Uses the same converters Room uses, so the set is stored as comma text and the enums as
        // ordinals.
        val converters = DatabaseConverters()
        // Binding is positional, so the column order here must match the value list below. Adding
        // a column means adding it to both lists at the same index.
        val statement = connection.prepare(
            "INSERT INTO `Settings` (`is_tunnel_enabled`,`is_tunnel_on_mobile_data_enabled`,`trusted_network_ssids`," +
                "`is_always_on_vpn_enabled`,`is_tunnel_on_ethernet_enabled`,`is_shortcuts_enabled`," +
                "`is_tunnel_on_wifi_enabled`,`is_restore_on_boot_enabled`,`is_multi_tunnel_enabled`,`is_ping_enabled`," +
                "`is_wildcards_enabled`,`is_stop_on_no_internet_enabled`,`is_lan_on_kill_switch_enabled`," +
                "`debounce_delay_seconds`,`is_disable_kill_switch_on_trusted_enabled`,`is_tunnel_on_unsecure_enabled`," +
                "`wifi_detection_method`,`is_ping_monitoring_enabled`,`tunnel_ping_interval_sec`,`tunnel_ping_attempts`," +
                "`tunnel_ping_timeout_sec`,`app_mode`,`dns_protocol`,`dns_endpoint`,`is_warp_button_visible`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
        )
        // finally closes the statement even when a bind or step throws.
        try {
            with(settings) {
                listOf(
                    isAutoTunnelEnabled, isTunnelOnMobileDataEnabled, converters.setToString(trustedNetworkSSIDs),
                    isAlwaysOnVpnEnabled, isTunnelOnEthernetEnabled, isShortcutsEnabled,
                    isTunnelOnWifiEnabled, isRestoreOnBootEnabled, isMultiTunnelEnabled, isPingEnabled,
                    isWildcardsEnabled, isStopOnNoInternetEnabled, isLanOnKillSwitchEnabled,
                    debounceDelaySeconds, isDisableKillSwitchOnTrustedEnabled, isTunnelOnUnsecureEnabled,
                    converters.fromStatus(wifiDetectionMethod), isPingMonitoringEnabled, tunnelPingIntervalSeconds,
                    tunnelPingAttempts, tunnelPingTimeoutSeconds, converters.fromMode(appMode),
                    converters.fromDnsProtocol(dnsProtocol), dnsEndpoint, isWarpButtonVisible,
                )
            }.forEachIndexed { index, value ->
                when (value) {
                    // SQLite parameters start at 1, so list element 0 binds to parameter 1.
                    // Booleans are stored as 0 or 1, Ints as longs, and any other type, including
                    // Long, as its toString text.
                    null -> statement.bindNull(index + 1)
                    is Boolean -> statement.bindBoolean(index + 1, value)
                    is Int -> statement.bindLong(index + 1, value.toLong())
                    else -> statement.bindText(index + 1, value.toString())
                }
            }
            // A single step runs the insert; it returns no rows.
            statement.step()
        } finally {
            statement.close()
        }
    }
}
