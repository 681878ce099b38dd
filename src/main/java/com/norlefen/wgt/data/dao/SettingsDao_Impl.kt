/*
 * Stores and loads Settings rows in a Room database using hand-written SQL and field-by-field
 * mapping. All writes go through two adapters built once in init: one does INSERT OR REPLACE over
 * all 26 columns, and the other deletes by id. Each read method prepares its own SELECT, looks up
 * column positions by name, then walks the rows. Integers become booleans, the set and enum fields
 * pass through one shared DatabaseConverters instance, and the two nullable columns get explicit
 * null checks. Suspending methods run through performSuspending, while the two Flow methods use
 * createFlow, which reruns the query when the settings table changes.
 */
package com.norlefen.wgt.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.norlefen.wgt.data.DatabaseConverters
import com.norlefen.wgt.data.entity.Settings
import com.norlefen.wgt.data.model.AppMode
import com.norlefen.wgt.data.model.DnsProtocol
import com.norlefen.wgt.data.model.WifiDetectionMethod
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Silences lint and cast warnings for the very long single-line SQL strings and positional
 * constructor calls below; it has no effect at runtime.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "ktlint:standard:max-line-length", "ktlint:standard:no-multi-spaces", "ktlint:standard:string-template")
public class SettingsDao_Impl(
  __db: RoomDatabase,
) : SettingsDao {
  /**
   * Database handle used by every method. Each call hands it to performSuspending or createFlow,
   * which supply the SQLiteConnection the block runs on, so this class never keeps a connection
   * between calls.
   */
  private val __db: RoomDatabase

  /**
   * One converter object used both by the insert adapter and by every read path. Values written
   * with setToString, fromStatus, fromMode and fromDnsProtocol read back correctly only while
   * stringToSet, toStatus, toMode and toDnsProtocol keep the matching encodings.
   */
  private val __databaseConverters: DatabaseConverters = DatabaseConverters()

  /**
   * Built once in init and shared by save and saveAll; its SQL resolves a conflict on an existing
   * row by replacing that row rather than failing.
   */
  private val __insertAdapterOfSettings: EntityInsertAdapter<Settings>

  /**
   * Built once in init and used only by delete; it binds only the entity's id, so every other
   * field of the passed Settings is ignored.
   */
  private val __deleteAdapterOfSettings: EntityDeleteOrUpdateAdapter<Settings>
  /**
   * Assigns the vals declared above. The constructor parameter __db has the same name as the
   * field, which is why the assignment uses this.
   */
  init {
    this.__db = __db
    // Anonymous adapter whose createQuery supplies the SQL and whose bind fills the placeholders
    // for one entity; save and saveAll both reuse it.
    this.__insertAdapterOfSettings = object : EntityInsertAdapter<Settings>() {
      // The 26 column names map by position onto bind indexes 1 to 26 below. nullif(?, 0) stores
      // an id of 0 as NULL, which lets SQLite choose a new key if id is the integer primary key;
      // an id such as 1 instead replaces the existing row 1 under OR REPLACE. The table is spelled
      // Settings here and settings in the queries, and SQLite treats the two as the same name.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Settings` (`id`,`is_tunnel_enabled`,`is_tunnel_on_mobile_data_enabled`,`trusted_network_ssids`,`is_always_on_vpn_enabled`,`is_tunnel_on_ethernet_enabled`,`is_shortcuts_enabled`,`is_tunnel_on_wifi_enabled`,`is_restore_on_boot_enabled`,`is_multi_tunnel_enabled`,`is_ping_enabled`,`is_wildcards_enabled`,`is_stop_on_no_internet_enabled`,`is_lan_on_kill_switch_enabled`,`debounce_delay_seconds`,`is_disable_kill_switch_on_trusted_enabled`,`is_tunnel_on_unsecure_enabled`,`wifi_detection_method`,`is_ping_monitoring_enabled`,`tunnel_ping_interval_sec`,`tunnel_ping_attempts`,`tunnel_ping_timeout_sec`,`app_mode`,`dns_protocol`,`dns_endpoint`,`is_warp_button_visible`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each field is bound to the placeholder at its column's position in the createQuery list. A
      // mismatched index writes a value into the wrong column with no error, as long as the types
      // happen to fit.
      protected override fun bind(statement: SQLiteStatement, entity: Settings) {
        // The raw id is bound as given; a 0 is turned into NULL by nullif in the SQL, not here.
        statement.bindLong(1, entity.id.toLong())
        // Booleans are stored as integers, true as 1 and false as 0. Note that the property
        // isAutoTunnelEnabled goes into the column named is_tunnel_enabled, and the read methods
        // map it back the same way.
        val _tmp: Int = if (entity.isAutoTunnelEnabled) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmp_1: Int = if (entity.isTunnelOnMobileDataEnabled) 1 else 0
        statement.bindLong(3, _tmp_1.toLong())
        // The whole SSID set becomes a single text value bound to slot 4; the read methods rebuild
        // it with stringToSet, so the two conversions must agree.
        val _tmp_2: String = __databaseConverters.setToString(entity.trustedNetworkSSIDs)
        statement.bindText(4, _tmp_2)
        val _tmp_3: Int = if (entity.isAlwaysOnVpnEnabled) 1 else 0
        statement.bindLong(5, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isTunnelOnEthernetEnabled) 1 else 0
        statement.bindLong(6, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isShortcutsEnabled) 1 else 0
        statement.bindLong(7, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.isTunnelOnWifiEnabled) 1 else 0
        statement.bindLong(8, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.isRestoreOnBootEnabled) 1 else 0
        statement.bindLong(9, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.isMultiTunnelEnabled) 1 else 0
        statement.bindLong(10, _tmp_8.toLong())
        val _tmp_9: Int = if (entity.isPingEnabled) 1 else 0
        statement.bindLong(11, _tmp_9.toLong())
        val _tmp_10: Int = if (entity.isWildcardsEnabled) 1 else 0
        statement.bindLong(12, _tmp_10.toLong())
        val _tmp_11: Int = if (entity.isStopOnNoInternetEnabled) 1 else 0
        statement.bindLong(13, _tmp_11.toLong())
        val _tmp_12: Int = if (entity.isLanOnKillSwitchEnabled) 1 else 0
        statement.bindLong(14, _tmp_12.toLong())
        // Plain Int fields such as the debounce delay are widened to Long for binding, e.g. 30
        // becomes 30L; no range check or unit change happens.
        statement.bindLong(15, entity.debounceDelaySeconds.toLong())
        val _tmp_13: Int = if (entity.isDisableKillSwitchOnTrustedEnabled) 1 else 0
        statement.bindLong(16, _tmp_13.toLong())
        val _tmp_14: Int = if (entity.isTunnelOnUnsecureEnabled) 1 else 0
        statement.bindLong(17, _tmp_14.toLong())
        // The WifiDetectionMethod enum is stored as the Int that fromStatus returns, and the read
        // methods turn it back with toStatus.
        val _tmp_15: Int = __databaseConverters.fromStatus(entity.wifiDetectionMethod)
        statement.bindLong(18, _tmp_15.toLong())
        val _tmp_16: Int = if (entity.isPingMonitoringEnabled) 1 else 0
        statement.bindLong(19, _tmp_16.toLong())
        // Interval and attempts are non-null Ints bound directly into slots 20 and 21.
        statement.bindLong(20, entity.tunnelPingIntervalSeconds.toLong())
        statement.bindLong(21, entity.tunnelPingAttempts.toLong())
        // The timeout is the only nullable Int. A null binds SQL NULL rather than 0, so an unset
        // timeout reads back as null and stays distinct from a timeout of 0.
        val _tmpTunnelPingTimeoutSeconds: Int? = entity.tunnelPingTimeoutSeconds
        if (_tmpTunnelPingTimeoutSeconds == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmpTunnelPingTimeoutSeconds.toLong())
        }
        // AppMode and DnsProtocol are stored as Ints from their converters in slots 23 and 24, and
        // read back through toMode and toDnsProtocol.
        val _tmp_17: Int = __databaseConverters.fromMode(entity.appMode)
        statement.bindLong(23, _tmp_17.toLong())
        val _tmp_18: Int = __databaseConverters.fromDnsProtocol(entity.dnsProtocol)
        statement.bindLong(24, _tmp_18.toLong())
        // The DNS endpoint is optional text. Null becomes SQL NULL, which the read methods detect
        // with isNull before calling getText.
        val _tmpDnsEndpoint: String? = entity.dnsEndpoint
        if (_tmpDnsEndpoint == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpDnsEndpoint)
        }
        // Slot 26 is the last placeholder; a new column would need an entry in the column list,
        // another ? in VALUES and a bind here at the matching index.
        val _tmp_19: Int = if (entity.isWarpButtonVisible) 1 else 0
        statement.bindLong(26, _tmp_19.toLong())
      }
    }
    // Deletes by id alone. When no row has that id, the statement changes nothing and raises no
    // error.
    this.__deleteAdapterOfSettings = object : EntityDeleteOrUpdateAdapter<Settings>() {
      protected override fun createQuery(): String = "DELETE FROM `Settings` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Settings) {
        // Unlike the insert, no nullif is applied, so an id of 0 matches only a row whose stored
        // id is really 0.
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  /**
   * Runs the insert in a read-write transaction, as set by the false and true flags. Saving the
   * same non-zero id twice leaves one row holding the later values.
   */
  public override suspend fun save(t: Settings): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __insertAdapterOfSettings.insert(_connection, t)
  }

  /**
   * Inserts the whole list inside one transaction, so an exception on any element rolls back the
   * rows written before it. Two entries with the same non-zero id leave only the later one, and an
   * empty list writes no rows.
   */
  public override suspend fun saveAll(t: List<Settings>): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __insertAdapterOfSettings.insert(_connection, t)
  }

  /**
   * Runs in a transaction and discards the affected-row count that handle returns, so a caller
   * cannot tell whether a row was actually removed.
   */
  public override suspend fun delete(t: Settings): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __deleteAdapterOfSettings.handle(_connection, t)
  }

  /**
   * Returns the row whose id equals the argument, or null if none matches. The Long argument is
   * compared against the column directly, while the Settings id is read back as an Int.
   */
  public override suspend fun getById(id: Long): Settings? {
    val _sql: String = "SELECT * FROM settings WHERE id=?"
    // The flags request a read-only connection and no transaction, since this is a single SELECT.
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite placeholders are numbered from 1, and this query has exactly one.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // Column positions are found by name once per query rather than once per row.
        // getColumnIndexOrThrow throws if SELECT * returns no column with that name, for example
        // on a table that lacks is_warp_button_visible.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIsAutoTunnelEnabled: Int = getColumnIndexOrThrow(_stmt, "is_tunnel_enabled")
        val _columnIndexOfIsTunnelOnMobileDataEnabled: Int = getColumnIndexOrThrow(_stmt, "is_tunnel_on_mobile_data_enabled")
        val _columnIndexOfTrustedNetworkSSIDs: Int = getColumnIndexOrThrow(_stmt, "trusted_network_ssids")
        val _columnIndexOfIsAlwaysOnVpnEnabled: Int = getColumnIndexOrThrow(_stmt, "is_always_on_vpn_enabled")
        val _columnIndexOfIsTunnelOnEthernetEnabled: Int = getColumnIndexOrThrow(_stmt, "is_tunnel_on_ethernet_enabled")
        val _columnIndexOfIsShortcutsEnabled: Int = getColumnIndexOrThrow(_stmt, "is_shortcuts_enabled")
        val _columnIndexOfIsTunnelOnWifiEnabled: Int = getColumnIndexOrThrow(_stmt, "is_tunnel_on_wifi_enabled")
        val _columnIndexOfIsRestoreOnBootEnabled: Int = getColumnIndexOrThrow(_stmt, "is_restore_on_boot_enabled")
        val _columnIndexOfIsMultiTunnelEnabled: Int = getColumnIndexOrThrow(_stmt, "is_multi_tunnel_enabled")
        val _columnIndexOfIsPingEnabled: Int = getColumnIndexOrThrow(_stmt, "is_ping_enabled")
        val _columnIndexOfIsWildcardsEnabled: Int = getColumnIndexOrThrow(_stmt, "is_wildcards_enabled")
        val _columnIndexOfIsStopOnNoInternetEnabled: Int = getColumnIndexOrThrow(_stmt, "is_stop_on_no_internet_enabled")
        val _columnIndexOfIsLanOnKillSwitchEnabled: Int = getColumnIndexOrThrow(_stmt, "is_lan_on_kill_switch_enabled")
        val _columnIndexOfDebounceDelaySeconds: Int = getColumnIndexOrThrow(_stmt, "debounce_delay_seconds")
        val _columnIndexOfIsDisableKillSwitchOnTrustedEnabled: Int = getColumnIndexOrThrow(_stmt, "is_disable_kill_switch_on_trusted_enabled")
        val _columnIndexOfIsTunnelOnUnsecureEnabled: Int = getColumnIndexOrThrow(_stmt, "is_tunnel_on_unsecure_enabled")
        val _columnIndexOfWifiDetectionMethod: Int = getColumnIndexOrThrow(_stmt, "wifi_detection_method")
        val _columnIndexOfIsPingMonitoringEnabled: Int = getColumnIndexOrThrow(_stmt, "is_ping_monitoring_enabled")
        val _columnIndexOfTunnelPingIntervalSeconds: Int = getColumnIndexOrThrow(_stmt, "tunnel_ping_interval_sec")
        val _columnIndexOfTunnelPingAttempts: Int = getColumnIndexOrThrow(_stmt, "tunnel_ping_attempts")
        val _columnIndexOfTunnelPingTimeoutSeconds: Int = getColumnIndexOrThrow(_stmt, "tunnel_ping_timeout_sec")
        val _columnIndexOfAppMode: Int = getColumnIndexOrThrow(_stmt, "app_mode")
        val _columnIndexOfDnsProtocol: Int = getColumnIndexOrThrow(_stmt, "dns_protocol")
        val _columnIndexOfDnsEndpoint: Int = getColumnIndexOrThrow(_stmt, "dns_endpoint")
        val _columnIndexOfIsWarpButtonVisible: Int = getColumnIndexOrThrow(_stmt, "is_warp_button_visible")
        // Declared without a value; the if and else branches below each assign it exactly once.
        val _result: Settings?
        if (_stmt.step()) {
          val _tmpId: Int
          // The value is read as Long and narrowed with toInt, which keeps the low 32 bits: a
          // stored 4294967297 would become 1.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpIsAutoTunnelEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAutoTunnelEnabled).toInt()
          // Any non-zero integer reads as true, e.g. a stored 2 gives true. Because the narrowing
          // comes first, a stored 4294967296 becomes 0 and reads as false.
          _tmpIsAutoTunnelEnabled = _tmp != 0
          val _tmpIsTunnelOnMobileDataEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsTunnelOnMobileDataEnabled).toInt()
          _tmpIsTunnelOnMobileDataEnabled = _tmp_1 != 0
          val _tmpTrustedNetworkSSIDs: Set<String>
          val _tmp_2: String
          // The set column is read with no null check, so it is expected to always hold text,
          // which stringToSet turns back into a Set<String>.
          _tmp_2 = _stmt.getText(_columnIndexOfTrustedNetworkSSIDs)
          _tmpTrustedNetworkSSIDs = __databaseConverters.stringToSet(_tmp_2)
          val _tmpIsAlwaysOnVpnEnabled: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsAlwaysOnVpnEnabled).toInt()
          _tmpIsAlwaysOnVpnEnabled = _tmp_3 != 0
          val _tmpIsTunnelOnEthernetEnabled: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsTunnelOnEthernetEnabled).toInt()
          _tmpIsTunnelOnEthernetEnabled = _tmp_4 != 0
          val _tmpIsShortcutsEnabled: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsShortcutsEnabled).toInt()
          _tmpIsShortcutsEnabled = _tmp_5 != 0
          val _tmpIsTunnelOnWifiEnabled: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsTunnelOnWifiEnabled).toInt()
          _tmpIsTunnelOnWifiEnabled = _tmp_6 != 0
          val _tmpIsRestoreOnBootEnabled: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsRestoreOnBootEnabled).toInt()
          _tmpIsRestoreOnBootEnabled = _tmp_7 != 0
          val _tmpIsMultiTunnelEnabled: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsMultiTunnelEnabled).toInt()
          _tmpIsMultiTunnelEnabled = _tmp_8 != 0
          val _tmpIsPingEnabled: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsPingEnabled).toInt()
          _tmpIsPingEnabled = _tmp_9 != 0
          val _tmpIsWildcardsEnabled: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsWildcardsEnabled).toInt()
          _tmpIsWildcardsEnabled = _tmp_10 != 0
          val _tmpIsStopOnNoInternetEnabled: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsStopOnNoInternetEnabled).toInt()
          _tmpIsStopOnNoInternetEnabled = _tmp_11 != 0
          val _tmpIsLanOnKillSwitchEnabled: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfIsLanOnKillSwitchEnabled).toInt()
          _tmpIsLanOnKillSwitchEnabled = _tmp_12 != 0
          val _tmpDebounceDelaySeconds: Int
          // Narrowed the same way as the id, with no range check, so a zero or negative debounce
          // delay passes through exactly as stored.
          _tmpDebounceDelaySeconds = _stmt.getLong(_columnIndexOfDebounceDelaySeconds).toInt()
          val _tmpIsDisableKillSwitchOnTrustedEnabled: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfIsDisableKillSwitchOnTrustedEnabled).toInt()
          _tmpIsDisableKillSwitchOnTrustedEnabled = _tmp_13 != 0
          val _tmpIsTunnelOnUnsecureEnabled: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_columnIndexOfIsTunnelOnUnsecureEnabled).toInt()
          _tmpIsTunnelOnUnsecureEnabled = _tmp_14 != 0
          val _tmpWifiDetectionMethod: WifiDetectionMethod
          val _tmp_15: Int
          _tmp_15 = _stmt.getLong(_columnIndexOfWifiDetectionMethod).toInt()
          // The stored Int is mapped back to a WifiDetectionMethod by the shared converter; which
          // Int means which value is decided there.
          _tmpWifiDetectionMethod = __databaseConverters.toStatus(_tmp_15)
          val _tmpIsPingMonitoringEnabled: Boolean
          val _tmp_16: Int
          _tmp_16 = _stmt.getLong(_columnIndexOfIsPingMonitoringEnabled).toInt()
          _tmpIsPingMonitoringEnabled = _tmp_16 != 0
          val _tmpTunnelPingIntervalSeconds: Int
          _tmpTunnelPingIntervalSeconds = _stmt.getLong(_columnIndexOfTunnelPingIntervalSeconds).toInt()
          val _tmpTunnelPingAttempts: Int
          _tmpTunnelPingAttempts = _stmt.getLong(_columnIndexOfTunnelPingAttempts).toInt()
          val _tmpTunnelPingTimeoutSeconds: Int?
          if (_stmt.isNull(_columnIndexOfTunnelPingTimeoutSeconds)) {
            _tmpTunnelPingTimeoutSeconds = null
          } else {
            _tmpTunnelPingTimeoutSeconds = _stmt.getLong(_columnIndexOfTunnelPingTimeoutSeconds).toInt()
          }
          val _tmpAppMode: AppMode
          val _tmp_17: Int
          _tmp_17 = _stmt.getLong(_columnIndexOfAppMode).toInt()
          // App mode and DNS protocol are rebuilt from their Int columns by the same converter
          // instance that encoded them on insert.
          _tmpAppMode = __databaseConverters.toMode(_tmp_17)
          val _tmpDnsProtocol: DnsProtocol
          val _tmp_18: Int
          _tmp_18 = _stmt.getLong(_columnIndexOfDnsProtocol).toInt()
          _tmpDnsProtocol = __databaseConverters.toDnsProtocol(_tmp_18)
          val _tmpDnsEndpoint: String?
          if (_stmt.isNull(_columnIndexOfDnsEndpoint)) {
            _tmpDnsEndpoint = null
          } else {
            // getText is reached only after isNull was false, so a non-null column yields the
            // stored endpoint string.
            _tmpDnsEndpoint = _stmt.getText(_columnIndexOfDnsEndpoint)
          }
          val _tmpIsWarpButtonVisible: Boolean
          val _tmp_19: Int
          _tmp_19 = _stmt.getLong(_columnIndexOfIsWarpButtonVisible).toInt()
          _tmpIsWarpButtonVisible = _tmp_19 != 0
          // The arguments are positional and must follow the order of the Settings constructor's
          // parameters. Many of them are Booleans, so swapping two parameters of the same type
          // would still compile but exchange their values.
          _result = Settings(_tmpId,_tmpIsAutoTunnelEnabled,_tmpIsTunnelOnMobileDataEnabled,_tmpTrustedNetworkSSIDs,_tmpIsAlwaysOnVpnEnabled,_tmpIsTunnelOnEthernetEnabled,_tmpIsShortcutsEnabled,_tmpIsTunnelOnWifiEnabled,_tmpIsRestoreOnBootEnabled,_tmpIsMultiTunnelEnabled,_tmpIsPingEnabled,_tmpIsWildcardsEnabled,_tmpIsStopOnNoInternetEnabled,_tmpIsLanOnKillSwitchEnabled,_tmpDebounceDelaySeconds,_tmpIsDisableKillSwitchOnTrustedEnabled,_tmpIsTunnelOnUnsecureEnabled,_tmpWifiDetectionMethod,_tmpIsPingMonitoringEnabled,_tmpTunnelPingIntervalSeconds,_tmpTunnelPingAttempts,_tmpTunnelPingTimeoutSeconds,_tmpAppMode,_tmpDnsProtocol,_tmpDnsEndpoint,_tmpIsWarpButtonVisible)
        } else {
          // No row with that id exists.
          _result = null
        }
        // The value of the last expression in the block is what performSuspending returns to the
        // caller.
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup, a converter call or
        // the constructor throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row of the table in the order SQLite yields it, since there is no ORDER BY. An
   * empty table gives an empty list, never null.
   */
  public override suspend fun getAll(): List<Settings> {
    val _sql: String = "SELECT * FROM settings"
    // Same read-only, no-transaction flags as getById; there is no parameter to bind.
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // All indexes are resolved before the loop, so each row costs only the value reads and
        // conversions.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIsAutoTunnelEnabled: Int = getColumnIndexOrThrow(_stmt, "is_tunnel_enabled")
        val _columnIndexOfIsTunnelOnMobileDataEnabled: Int = getColumnIndexOrThrow(_stmt, "is_tunnel_on_mobile_data_enabled")
        val _columnIndexOfTrustedNetworkSSIDs: Int = getColumnIndexOrThrow(_stmt, "trusted_network_ssids")
        val _columnIndexOfIsAlwaysOnVpnEnabled: Int = getColumnIndexOrThrow(_stmt, "is_always_on_vpn_enabled")
        val _columnIndexOfIsTunnelOnEthernetEnabled: Int = getColumnIndexOrThrow(_stmt, "is_tunnel_on_ethernet_enabled")
        val _columnIndexOfIsShortcutsEnabled: Int = getColumnIndexOrThrow(_stmt, "is_shortcuts_enabled")
        val _columnIndexOfIsTunnelOnWifiEnabled: Int = getColumnIndexOrThrow(_stmt, "is_tunnel_on_wifi_enabled")
        val _columnIndexOfIsRestoreOnBootEnabled: Int = getColumnIndexOrThrow(_stmt, "is_restore_on_boot_enabled")
        val _columnIndexOfIsMultiTunnelEnabled: Int = getColumnIndexOrThrow(_stmt, "is_multi_tunnel_enabled")
        val _columnIndexOfIsPingEnabled: Int = getColumnIndexOrThrow(_stmt, "is_ping_enabled")
        val _columnIndexOfIsWildcardsEnabled: Int = getColumnIndexOrThrow(_stmt, "is_wildcards_enabled")
        val _columnIndexOfIsStopOnNoInternetEnabled: Int = getColumnIndexOrThrow(_stmt, "is_stop_on_no_internet_enabled")
        val _columnIndexOfIsLanOnKillSwitchEnabled: Int = getColumnIndexOrThrow(_stmt, "is_lan_on_kill_switch_enabled")
        val _columnIndexOfDebounceDelaySeconds: Int = getColumnIndexOrThrow(_stmt, "debounce_delay_seconds")
        val _columnIndexOfIsDisableKillSwitchOnTrustedEnabled: Int = getColumnIndexOrThrow(_stmt, "is_disable_kill_switch_on_trusted_enabled")
        val _columnIndexOfIsTunnelOnUnsecureEnabled: Int = getColumnIndexOrThrow(_stmt, "is_tunnel_on_unsecure_enabled")
        val _columnIndexOfWifiDetectionMethod: Int = getColumnIndexOrThrow(_stmt, "wifi_detection_method")
        val _columnIndexOfIsPingMonitoringEnabled: Int = getColumnIndexOrThrow(_stmt, "is_ping_monitoring_enabled")
        val _columnIndexOfTunnelPingIntervalSeconds: Int = getColumnIndexOrThrow(_stmt, "tunnel_ping_interval_sec")
        val _columnIndexOfTunnelPingAttempts: Int = getColumnIndexOrThrow(_stmt, "tunnel_ping_attempts")
        val _columnIndexOfTunnelPingTimeoutSeconds: Int = getColumnIndexOrThrow(_stmt, "tunnel_ping_timeout_sec")
        val _columnIndexOfAppMode: Int = getColumnIndexOrThrow(_stmt, "app_mode")
        val _columnIndexOfDnsProtocol: Int = getColumnIndexOrThrow(_stmt, "dns_protocol")
        val _columnIndexOfDnsEndpoint: Int = getColumnIndexOrThrow(_stmt, "dns_endpoint")
        val _columnIndexOfIsWarpButtonVisible: Int = getColumnIndexOrThrow(_stmt, "is_warp_button_visible")
        // Starts empty and stays empty if step() never returns true.
        val _result: MutableList<Settings> = mutableListOf()
        // Each iteration advances one row and builds a new Settings using the same column mapping
        // as getById.
        while (_stmt.step()) {
          val _item: Settings
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpIsAutoTunnelEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAutoTunnelEnabled).toInt()
          _tmpIsAutoTunnelEnabled = _tmp != 0
          val _tmpIsTunnelOnMobileDataEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsTunnelOnMobileDataEnabled).toInt()
          _tmpIsTunnelOnMobileDataEnabled = _tmp_1 != 0
          val _tmpTrustedNetworkSSIDs: Set<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfTrustedNetworkSSIDs)
          // The set text of each row is decoded on its own; a malformed value in one row surfaces
          // as whatever stringToSet does with it.
          _tmpTrustedNetworkSSIDs = __databaseConverters.stringToSet(_tmp_2)
          val _tmpIsAlwaysOnVpnEnabled: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsAlwaysOnVpnEnabled).toInt()
          _tmpIsAlwaysOnVpnEnabled = _tmp_3 != 0
          val _tmpIsTunnelOnEthernetEnabled: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsTunnelOnEthernetEnabled).toInt()
          _tmpIsTunnelOnEthernetEnabled = _tmp_4 != 0
          val _tmpIsShortcutsEnabled: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsShortcutsEnabled).toInt()
          _tmpIsShortcutsEnabled = _tmp_5 != 0
          val _tmpIsTunnelOnWifiEnabled: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsTunnelOnWifiEnabled).toInt()
          _tmpIsTunnelOnWifiEnabled = _tmp_6 != 0
          val _tmpIsRestoreOnBootEnabled: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsRestoreOnBootEnabled).toInt()
          _tmpIsRestoreOnBootEnabled = _tmp_7 != 0
          val _tmpIsMultiTunnelEnabled: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsMultiTunnelEnabled).toInt()
          _tmpIsMultiTunnelEnabled = _tmp_8 != 0
          val _tmpIsPingEnabled: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsPingEnabled).toInt()
          _tmpIsPingEnabled = _tmp_9 != 0
          val _tmpIsWildcardsEnabled: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsWildcardsEnabled).toInt()
          _tmpIsWildcardsEnabled = _tmp_10 != 0
          val _tmpIsStopOnNoInternetEnabled: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsStopOnNoInternetEnabled).toInt()
          _tmpIsStopOnNoInternetEnabled = _tmp_11 != 0
          val _tmpIsLanOnKillSwitchEnabled: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfIsLanOnKillSwitchEnabled).toInt()
          _tmpIsLanOnKillSwitchEnabled = _tmp_12 != 0
          val _tmpDebounceDelaySeconds: Int
          _tmpDebounceDelaySeconds = _stmt.getLong(_columnIndexOfDebounceDelaySeconds).toInt()
          val _tmpIsDisableKillSwitchOnTrustedEnabled: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfIsDisableKillSwitchOnTrustedEnabled).toInt()
          _tmpIsDisableKillSwitchOnTrustedEnabled = _tmp_13 != 0
          val _tmpIsTunnelOnUnsecureEnabled: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_columnIndexOfIsTunnelOnUnsecureEnabled).toInt()
          _tmpIsTunnelOnUnsecureEnabled = _tmp_14 != 0
          val _tmpWifiDetectionMethod: WifiDetectionMethod
          val _tmp_15: Int
          _tmp_15 = _stmt.getLong(_columnIndexOfWifiDetectionMethod).toInt()
          // The enum conversion runs once per row, so a stored Int that toStatus cannot map stops
          // the whole query rather than skipping that row.
          _tmpWifiDetectionMethod = __databaseConverters.toStatus(_tmp_15)
          val _tmpIsPingMonitoringEnabled: Boolean
          val _tmp_16: Int
          _tmp_16 = _stmt.getLong(_columnIndexOfIsPingMonitoringEnabled).toInt()
          _tmpIsPingMonitoringEnabled = _tmp_16 != 0
          val _tmpTunnelPingIntervalSeconds: Int
          _tmpTunnelPingIntervalSeconds = _stmt.getLong(_columnIndexOfTunnelPingIntervalSeconds).toInt()
          val _tmpTunnelPingAttempts: Int
          _tmpTunnelPingAttempts = _stmt.getLong(_columnIndexOfTunnelPingAttempts).toInt()
          val _tmpTunnelPingTimeoutSeconds: Int?
          if (_stmt.isNull(_columnIndexOfTunnelPingTimeoutSeconds)) {
            _tmpTunnelPingTimeoutSeconds = null
          } else {
            _tmpTunnelPingTimeoutSeconds = _stmt.getLong(_columnIndexOfTunnelPingTimeoutSeconds).toInt()
          }
          val _tmpAppMode: AppMode
          val _tmp_17: Int
          _tmp_17 = _stmt.getLong(_columnIndexOfAppMode).toInt()
          _tmpAppMode = __databaseConverters.toMode(_tmp_17)
          val _tmpDnsProtocol: DnsProtocol
          val _tmp_18: Int
          _tmp_18 = _stmt.getLong(_columnIndexOfDnsProtocol).toInt()
          _tmpDnsProtocol = __databaseConverters.toDnsProtocol(_tmp_18)
          val _tmpDnsEndpoint: String?
          if (_stmt.isNull(_columnIndexOfDnsEndpoint)) {
            _tmpDnsEndpoint = null
          } else {
            _tmpDnsEndpoint = _stmt.getText(_columnIndexOfDnsEndpoint)
          }
          val _tmpIsWarpButtonVisible: Boolean
          val _tmp_19: Int
          _tmp_19 = _stmt.getLong(_columnIndexOfIsWarpButtonVisible).toInt()
          _tmpIsWarpButtonVisible = _tmp_19 != 0
          // The positional order here must match the constructor just like in getById; the two
          // calls have to be changed together.
          _item = Settings(_tmpId,_tmpIsAutoTunnelEnabled,_tmpIsTunnelOnMobileDataEnabled,_tmpTrustedNetworkSSIDs,_tmpIsAlwaysOnVpnEnabled,_tmpIsTunnelOnEthernetEnabled,_tmpIsShortcutsEnabled,_tmpIsTunnelOnWifiEnabled,_tmpIsRestoreOnBootEnabled,_tmpIsMultiTunnelEnabled,_tmpIsPingEnabled,_tmpIsWildcardsEnabled,_tmpIsStopOnNoInternetEnabled,_tmpIsLanOnKillSwitchEnabled,_tmpDebounceDelaySeconds,_tmpIsDisableKillSwitchOnTrustedEnabled,_tmpIsTunnelOnUnsecureEnabled,_tmpWifiDetectionMethod,_tmpIsPingMonitoringEnabled,_tmpTunnelPingIntervalSeconds,_tmpTunnelPingAttempts,_tmpTunnelPingTimeoutSeconds,_tmpAppMode,_tmpDnsProtocol,_tmpDnsEndpoint,_tmpIsWarpButtonVisible)
          // Rows are appended in the order step() returns them.
          _result.add(_item)
        }
        _result
      } finally {
        // Runs after the loop ends or after any exception inside it.
        _stmt.close()
      }
    }
  }

  /**
   * Emits the current Settings when collected, then emits again each time the settings table
   * changes. If the table is empty, error() throws IllegalStateException inside the query block
   * and the collector receives the exception instead of a value. A row has to exist for this flow
   * to emit anything.
   */
  public override fun getSettingsFlow(): Flow<Settings> {
    // LIMIT 1 with no ORDER BY takes whichever row SQLite returns first when more than one exists.
    val _sql: String = "SELECT * FROM settings LIMIT 1"
    // createFlow reruns this block whenever the table named in arrayOf("settings") is invalidated;
    // the false flag runs the query outside a transaction.
    return createFlow(__db, false, arrayOf("settings")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIsAutoTunnelEnabled: Int = getColumnIndexOrThrow(_stmt, "is_tunnel_enabled")
        val _columnIndexOfIsTunnelOnMobileDataEnabled: Int = getColumnIndexOrThrow(_stmt, "is_tunnel_on_mobile_data_enabled")
        val _columnIndexOfTrustedNetworkSSIDs: Int = getColumnIndexOrThrow(_stmt, "trusted_network_ssids")
        val _columnIndexOfIsAlwaysOnVpnEnabled: Int = getColumnIndexOrThrow(_stmt, "is_always_on_vpn_enabled")
        val _columnIndexOfIsTunnelOnEthernetEnabled: Int = getColumnIndexOrThrow(_stmt, "is_tunnel_on_ethernet_enabled")
        val _columnIndexOfIsShortcutsEnabled: Int = getColumnIndexOrThrow(_stmt, "is_shortcuts_enabled")
        val _columnIndexOfIsTunnelOnWifiEnabled: Int = getColumnIndexOrThrow(_stmt, "is_tunnel_on_wifi_enabled")
        val _columnIndexOfIsRestoreOnBootEnabled: Int = getColumnIndexOrThrow(_stmt, "is_restore_on_boot_enabled")
        val _columnIndexOfIsMultiTunnelEnabled: Int = getColumnIndexOrThrow(_stmt, "is_multi_tunnel_enabled")
        val _columnIndexOfIsPingEnabled: Int = getColumnIndexOrThrow(_stmt, "is_ping_enabled")
        val _columnIndexOfIsWildcardsEnabled: Int = getColumnIndexOrThrow(_stmt, "is_wildcards_enabled")
        val _columnIndexOfIsStopOnNoInternetEnabled: Int = getColumnIndexOrThrow(_stmt, "is_stop_on_no_internet_enabled")
        val _columnIndexOfIsLanOnKillSwitchEnabled: Int = getColumnIndexOrThrow(_stmt, "is_lan_on_kill_switch_enabled")
        val _columnIndexOfDebounceDelaySeconds: Int = getColumnIndexOrThrow(_stmt, "debounce_delay_seconds")
        val _columnIndexOfIsDisableKillSwitchOnTrustedEnabled: Int = getColumnIndexOrThrow(_stmt, "is_disable_kill_switch_on_trusted_enabled")
        val _columnIndexOfIsTunnelOnUnsecureEnabled: Int = getColumnIndexOrThrow(_stmt, "is_tunnel_on_unsecure_enabled")
        val _columnIndexOfWifiDetectionMethod: Int = getColumnIndexOrThrow(_stmt, "wifi_detection_method")
        val _columnIndexOfIsPingMonitoringEnabled: Int = getColumnIndexOrThrow(_stmt, "is_ping_monitoring_enabled")
        val _columnIndexOfTunnelPingIntervalSeconds: Int = getColumnIndexOrThrow(_stmt, "tunnel_ping_interval_sec")
        val _columnIndexOfTunnelPingAttempts: Int = getColumnIndexOrThrow(_stmt, "tunnel_ping_attempts")
        val _columnIndexOfTunnelPingTimeoutSeconds: Int = getColumnIndexOrThrow(_stmt, "tunnel_ping_timeout_sec")
        val _columnIndexOfAppMode: Int = getColumnIndexOrThrow(_stmt, "app_mode")
        val _columnIndexOfDnsProtocol: Int = getColumnIndexOrThrow(_stmt, "dns_protocol")
        val _columnIndexOfDnsEndpoint: Int = getColumnIndexOrThrow(_stmt, "dns_endpoint")
        val _columnIndexOfIsWarpButtonVisible: Int = getColumnIndexOrThrow(_stmt, "is_warp_button_visible")
        // Non-nullable here, unlike getById, so an empty result cannot be expressed as a value.
        val _result: Settings
        // A single step reads at most one row, matching LIMIT 1.
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpIsAutoTunnelEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAutoTunnelEnabled).toInt()
          _tmpIsAutoTunnelEnabled = _tmp != 0
          val _tmpIsTunnelOnMobileDataEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsTunnelOnMobileDataEnabled).toInt()
          _tmpIsTunnelOnMobileDataEnabled = _tmp_1 != 0
          val _tmpTrustedNetworkSSIDs: Set<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfTrustedNetworkSSIDs)
          _tmpTrustedNetworkSSIDs = __databaseConverters.stringToSet(_tmp_2)
          val _tmpIsAlwaysOnVpnEnabled: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsAlwaysOnVpnEnabled).toInt()
          _tmpIsAlwaysOnVpnEnabled = _tmp_3 != 0
          val _tmpIsTunnelOnEthernetEnabled: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsTunnelOnEthernetEnabled).toInt()
          _tmpIsTunnelOnEthernetEnabled = _tmp_4 != 0
          val _tmpIsShortcutsEnabled: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsShortcutsEnabled).toInt()
          _tmpIsShortcutsEnabled = _tmp_5 != 0
          val _tmpIsTunnelOnWifiEnabled: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsTunnelOnWifiEnabled).toInt()
          _tmpIsTunnelOnWifiEnabled = _tmp_6 != 0
          val _tmpIsRestoreOnBootEnabled: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsRestoreOnBootEnabled).toInt()
          _tmpIsRestoreOnBootEnabled = _tmp_7 != 0
          val _tmpIsMultiTunnelEnabled: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsMultiTunnelEnabled).toInt()
          _tmpIsMultiTunnelEnabled = _tmp_8 != 0
          val _tmpIsPingEnabled: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsPingEnabled).toInt()
          _tmpIsPingEnabled = _tmp_9 != 0
          val _tmpIsWildcardsEnabled: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsWildcardsEnabled).toInt()
          _tmpIsWildcardsEnabled = _tmp_10 != 0
          val _tmpIsStopOnNoInternetEnabled: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsStopOnNoInternetEnabled).toInt()
          _tmpIsStopOnNoInternetEnabled = _tmp_11 != 0
          val _tmpIsLanOnKillSwitchEnabled: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfIsLanOnKillSwitchEnabled).toInt()
          _tmpIsLanOnKillSwitchEnabled = _tmp_12 != 0
          val _tmpDebounceDelaySeconds: Int
          _tmpDebounceDelaySeconds = _stmt.getLong(_columnIndexOfDebounceDelaySeconds).toInt()
          val _tmpIsDisableKillSwitchOnTrustedEnabled: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfIsDisableKillSwitchOnTrustedEnabled).toInt()
          _tmpIsDisableKillSwitchOnTrustedEnabled = _tmp_13 != 0
          val _tmpIsTunnelOnUnsecureEnabled: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_columnIndexOfIsTunnelOnUnsecureEnabled).toInt()
          _tmpIsTunnelOnUnsecureEnabled = _tmp_14 != 0
          val _tmpWifiDetectionMethod: WifiDetectionMethod
          val _tmp_15: Int
          _tmp_15 = _stmt.getLong(_columnIndexOfWifiDetectionMethod).toInt()
          _tmpWifiDetectionMethod = __databaseConverters.toStatus(_tmp_15)
          val _tmpIsPingMonitoringEnabled: Boolean
          val _tmp_16: Int
          _tmp_16 = _stmt.getLong(_columnIndexOfIsPingMonitoringEnabled).toInt()
          _tmpIsPingMonitoringEnabled = _tmp_16 != 0
          val _tmpTunnelPingIntervalSeconds: Int
          _tmpTunnelPingIntervalSeconds = _stmt.getLong(_columnIndexOfTunnelPingIntervalSeconds).toInt()
          val _tmpTunnelPingAttempts: Int
          _tmpTunnelPingAttempts = _stmt.getLong(_columnIndexOfTunnelPingAttempts).toInt()
          val _tmpTunnelPingTimeoutSeconds: Int?
          if (_stmt.isNull(_columnIndexOfTunnelPingTimeoutSeconds)) {
            _tmpTunnelPingTimeoutSeconds = null
          } else {
            _tmpTunnelPingTimeoutSeconds = _stmt.getLong(_columnIndexOfTunnelPingTimeoutSeconds).toInt()
          }
          val _tmpAppMode: AppMode
          val _tmp_17: Int
          _tmp_17 = _stmt.getLong(_columnIndexOfAppMode).toInt()
          _tmpAppMode = __databaseConverters.toMode(_tmp_17)
          val _tmpDnsProtocol: DnsProtocol
          val _tmp_18: Int
          _tmp_18 = _stmt.getLong(_columnIndexOfDnsProtocol).toInt()
          _tmpDnsProtocol = __databaseConverters.toDnsProtocol(_tmp_18)
          val _tmpDnsEndpoint: String?
          if (_stmt.isNull(_columnIndexOfDnsEndpoint)) {
            _tmpDnsEndpoint = null
          } else {
            _tmpDnsEndpoint = _stmt.getText(_columnIndexOfDnsEndpoint)
          }
          val _tmpIsWarpButtonVisible: Boolean
          val _tmp_19: Int
          _tmp_19 = _stmt.getLong(_columnIndexOfIsWarpButtonVisible).toInt()
          _tmpIsWarpButtonVisible = _tmp_19 != 0
          // Built from the same field mapping as the other read methods and emitted as the flow's
          // next value.
          _result = Settings(_tmpId,_tmpIsAutoTunnelEnabled,_tmpIsTunnelOnMobileDataEnabled,_tmpTrustedNetworkSSIDs,_tmpIsAlwaysOnVpnEnabled,_tmpIsTunnelOnEthernetEnabled,_tmpIsShortcutsEnabled,_tmpIsTunnelOnWifiEnabled,_tmpIsRestoreOnBootEnabled,_tmpIsMultiTunnelEnabled,_tmpIsPingEnabled,_tmpIsWildcardsEnabled,_tmpIsStopOnNoInternetEnabled,_tmpIsLanOnKillSwitchEnabled,_tmpDebounceDelaySeconds,_tmpIsDisableKillSwitchOnTrustedEnabled,_tmpIsTunnelOnUnsecureEnabled,_tmpWifiDetectionMethod,_tmpIsPingMonitoringEnabled,_tmpTunnelPingIntervalSeconds,_tmpTunnelPingAttempts,_tmpTunnelPingTimeoutSeconds,_tmpAppMode,_tmpDnsProtocol,_tmpDnsEndpoint,_tmpIsWarpButtonVisible)
        } else {
          // Thrown inside the flow's query, so the failure reaches the collector rather than the
          // method call that created the flow.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.norlefen.wgt.`data`.entity.Settings>.")
        }
        _result
      } finally {
        // Each rerun of the flow prepares and closes its own statement, so none stays open between
        // emissions.
        _stmt.close()
      }
    }
  }

  /**
   * Flow form of getAll. Each change to settings reruns the query and emits a new full list, and
   * an empty table emits an empty list instead of failing the way getSettingsFlow does.
   */
  public override fun getAllFlow(): Flow<List<Settings>> {
    val _sql: String = "SELECT * FROM settings"
    // Watches the same table as getSettingsFlow, so any write to settings triggers both flows.
    return createFlow(__db, false, arrayOf("settings")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIsAutoTunnelEnabled: Int = getColumnIndexOrThrow(_stmt, "is_tunnel_enabled")
        val _columnIndexOfIsTunnelOnMobileDataEnabled: Int = getColumnIndexOrThrow(_stmt, "is_tunnel_on_mobile_data_enabled")
        val _columnIndexOfTrustedNetworkSSIDs: Int = getColumnIndexOrThrow(_stmt, "trusted_network_ssids")
        val _columnIndexOfIsAlwaysOnVpnEnabled: Int = getColumnIndexOrThrow(_stmt, "is_always_on_vpn_enabled")
        val _columnIndexOfIsTunnelOnEthernetEnabled: Int = getColumnIndexOrThrow(_stmt, "is_tunnel_on_ethernet_enabled")
        val _columnIndexOfIsShortcutsEnabled: Int = getColumnIndexOrThrow(_stmt, "is_shortcuts_enabled")
        val _columnIndexOfIsTunnelOnWifiEnabled: Int = getColumnIndexOrThrow(_stmt, "is_tunnel_on_wifi_enabled")
        val _columnIndexOfIsRestoreOnBootEnabled: Int = getColumnIndexOrThrow(_stmt, "is_restore_on_boot_enabled")
        val _columnIndexOfIsMultiTunnelEnabled: Int = getColumnIndexOrThrow(_stmt, "is_multi_tunnel_enabled")
        val _columnIndexOfIsPingEnabled: Int = getColumnIndexOrThrow(_stmt, "is_ping_enabled")
        val _columnIndexOfIsWildcardsEnabled: Int = getColumnIndexOrThrow(_stmt, "is_wildcards_enabled")
        val _columnIndexOfIsStopOnNoInternetEnabled: Int = getColumnIndexOrThrow(_stmt, "is_stop_on_no_internet_enabled")
        val _columnIndexOfIsLanOnKillSwitchEnabled: Int = getColumnIndexOrThrow(_stmt, "is_lan_on_kill_switch_enabled")
        val _columnIndexOfDebounceDelaySeconds: Int = getColumnIndexOrThrow(_stmt, "debounce_delay_seconds")
        val _columnIndexOfIsDisableKillSwitchOnTrustedEnabled: Int = getColumnIndexOrThrow(_stmt, "is_disable_kill_switch_on_trusted_enabled")
        val _columnIndexOfIsTunnelOnUnsecureEnabled: Int = getColumnIndexOrThrow(_stmt, "is_tunnel_on_unsecure_enabled")
        val _columnIndexOfWifiDetectionMethod: Int = getColumnIndexOrThrow(_stmt, "wifi_detection_method")
        val _columnIndexOfIsPingMonitoringEnabled: Int = getColumnIndexOrThrow(_stmt, "is_ping_monitoring_enabled")
        val _columnIndexOfTunnelPingIntervalSeconds: Int = getColumnIndexOrThrow(_stmt, "tunnel_ping_interval_sec")
        val _columnIndexOfTunnelPingAttempts: Int = getColumnIndexOrThrow(_stmt, "tunnel_ping_attempts")
        val _columnIndexOfTunnelPingTimeoutSeconds: Int = getColumnIndexOrThrow(_stmt, "tunnel_ping_timeout_sec")
        val _columnIndexOfAppMode: Int = getColumnIndexOrThrow(_stmt, "app_mode")
        val _columnIndexOfDnsProtocol: Int = getColumnIndexOrThrow(_stmt, "dns_protocol")
        val _columnIndexOfDnsEndpoint: Int = getColumnIndexOrThrow(_stmt, "dns_endpoint")
        val _columnIndexOfIsWarpButtonVisible: Int = getColumnIndexOrThrow(_stmt, "is_warp_button_visible")
        // A new list is built on each rerun, so every emission is its own list object.
        val _result: MutableList<Settings> = mutableListOf()
        // Reads every row, unlike getSettingsFlow, which stops after one.
        while (_stmt.step()) {
          val _item: Settings
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpIsAutoTunnelEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAutoTunnelEnabled).toInt()
          _tmpIsAutoTunnelEnabled = _tmp != 0
          val _tmpIsTunnelOnMobileDataEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsTunnelOnMobileDataEnabled).toInt()
          _tmpIsTunnelOnMobileDataEnabled = _tmp_1 != 0
          val _tmpTrustedNetworkSSIDs: Set<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfTrustedNetworkSSIDs)
          _tmpTrustedNetworkSSIDs = __databaseConverters.stringToSet(_tmp_2)
          val _tmpIsAlwaysOnVpnEnabled: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsAlwaysOnVpnEnabled).toInt()
          _tmpIsAlwaysOnVpnEnabled = _tmp_3 != 0
          val _tmpIsTunnelOnEthernetEnabled: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsTunnelOnEthernetEnabled).toInt()
          _tmpIsTunnelOnEthernetEnabled = _tmp_4 != 0
          val _tmpIsShortcutsEnabled: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsShortcutsEnabled).toInt()
          _tmpIsShortcutsEnabled = _tmp_5 != 0
          val _tmpIsTunnelOnWifiEnabled: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsTunnelOnWifiEnabled).toInt()
          _tmpIsTunnelOnWifiEnabled = _tmp_6 != 0
          val _tmpIsRestoreOnBootEnabled: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsRestoreOnBootEnabled).toInt()
          _tmpIsRestoreOnBootEnabled = _tmp_7 != 0
          val _tmpIsMultiTunnelEnabled: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsMultiTunnelEnabled).toInt()
          _tmpIsMultiTunnelEnabled = _tmp_8 != 0
          val _tmpIsPingEnabled: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsPingEnabled).toInt()
          _tmpIsPingEnabled = _tmp_9 != 0
          val _tmpIsWildcardsEnabled: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsWildcardsEnabled).toInt()
          _tmpIsWildcardsEnabled = _tmp_10 != 0
          val _tmpIsStopOnNoInternetEnabled: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsStopOnNoInternetEnabled).toInt()
          _tmpIsStopOnNoInternetEnabled = _tmp_11 != 0
          val _tmpIsLanOnKillSwitchEnabled: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfIsLanOnKillSwitchEnabled).toInt()
          _tmpIsLanOnKillSwitchEnabled = _tmp_12 != 0
          val _tmpDebounceDelaySeconds: Int
          _tmpDebounceDelaySeconds = _stmt.getLong(_columnIndexOfDebounceDelaySeconds).toInt()
          val _tmpIsDisableKillSwitchOnTrustedEnabled: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfIsDisableKillSwitchOnTrustedEnabled).toInt()
          _tmpIsDisableKillSwitchOnTrustedEnabled = _tmp_13 != 0
          val _tmpIsTunnelOnUnsecureEnabled: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_columnIndexOfIsTunnelOnUnsecureEnabled).toInt()
          _tmpIsTunnelOnUnsecureEnabled = _tmp_14 != 0
          val _tmpWifiDetectionMethod: WifiDetectionMethod
          val _tmp_15: Int
          _tmp_15 = _stmt.getLong(_columnIndexOfWifiDetectionMethod).toInt()
          _tmpWifiDetectionMethod = __databaseConverters.toStatus(_tmp_15)
          val _tmpIsPingMonitoringEnabled: Boolean
          val _tmp_16: Int
          _tmp_16 = _stmt.getLong(_columnIndexOfIsPingMonitoringEnabled).toInt()
          _tmpIsPingMonitoringEnabled = _tmp_16 != 0
          val _tmpTunnelPingIntervalSeconds: Int
          _tmpTunnelPingIntervalSeconds = _stmt.getLong(_columnIndexOfTunnelPingIntervalSeconds).toInt()
          val _tmpTunnelPingAttempts: Int
          _tmpTunnelPingAttempts = _stmt.getLong(_columnIndexOfTunnelPingAttempts).toInt()
          val _tmpTunnelPingTimeoutSeconds: Int?
          if (_stmt.isNull(_columnIndexOfTunnelPingTimeoutSeconds)) {
            _tmpTunnelPingTimeoutSeconds = null
          } else {
            _tmpTunnelPingTimeoutSeconds = _stmt.getLong(_columnIndexOfTunnelPingTimeoutSeconds).toInt()
          }
          val _tmpAppMode: AppMode
          val _tmp_17: Int
          _tmp_17 = _stmt.getLong(_columnIndexOfAppMode).toInt()
          _tmpAppMode = __databaseConverters.toMode(_tmp_17)
          val _tmpDnsProtocol: DnsProtocol
          val _tmp_18: Int
          _tmp_18 = _stmt.getLong(_columnIndexOfDnsProtocol).toInt()
          _tmpDnsProtocol = __databaseConverters.toDnsProtocol(_tmp_18)
          val _tmpDnsEndpoint: String?
          if (_stmt.isNull(_columnIndexOfDnsEndpoint)) {
            _tmpDnsEndpoint = null
          } else {
            _tmpDnsEndpoint = _stmt.getText(_columnIndexOfDnsEndpoint)
          }
          val _tmpIsWarpButtonVisible: Boolean
          val _tmp_19: Int
          _tmp_19 = _stmt.getLong(_columnIndexOfIsWarpButtonVisible).toInt()
          _tmpIsWarpButtonVisible = _tmp_19 != 0
          _item = Settings(_tmpId,_tmpIsAutoTunnelEnabled,_tmpIsTunnelOnMobileDataEnabled,_tmpTrustedNetworkSSIDs,_tmpIsAlwaysOnVpnEnabled,_tmpIsTunnelOnEthernetEnabled,_tmpIsShortcutsEnabled,_tmpIsTunnelOnWifiEnabled,_tmpIsRestoreOnBootEnabled,_tmpIsMultiTunnelEnabled,_tmpIsPingEnabled,_tmpIsWildcardsEnabled,_tmpIsStopOnNoInternetEnabled,_tmpIsLanOnKillSwitchEnabled,_tmpDebounceDelaySeconds,_tmpIsDisableKillSwitchOnTrustedEnabled,_tmpIsTunnelOnUnsecureEnabled,_tmpWifiDetectionMethod,_tmpIsPingMonitoringEnabled,_tmpTunnelPingIntervalSeconds,_tmpTunnelPingAttempts,_tmpTunnelPingTimeoutSeconds,_tmpAppMode,_tmpDnsProtocol,_tmpDnsEndpoint,_tmpIsWarpButtonVisible)
          // Appended in step() order; with no ORDER BY, the order is not fixed across reruns.
          _result.add(_item)
        }
        // Returned as the emission for this rerun of the query.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the number of rows. COUNT('id') counts a string literal rather than the id column, and
   * a literal is never NULL, so every row is counted: three rows give 3.
   */
  public override suspend fun count(): Long {
    val _sql: String = "SELECT COUNT('id') FROM settings"
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long
        // An aggregate query without GROUP BY returns one row even on an empty table, where the
        // count is 0; the else branch covers a missing row.
        if (_stmt.step()) {
          val _tmp: Long
          // Column 0 is the only result column, so no lookup by name is needed.
          _tmp = _stmt.getLong(0)
          _result = _tmp
        } else {
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets is_tunnel_enabled on every row, since the UPDATE has no WHERE clause. With a single
   * settings row that row changes; with several, all of them take the same value.
   */
  public override suspend fun updateAutoTunnelEnabled(enabled: Boolean) {
    val _sql: String = "UPDATE settings SET is_tunnel_enabled = ?"
    // Runs in a read-write transaction; because the settings table is written, active flows from
    // createFlow on that table rerun and emit.
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Encodes the flag as 1 or 0, the same encoding the insert adapter uses for this column.
        val _tmp: Int = if (enabled) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        // A single step runs the UPDATE; neither its return value nor the changed-row count is
        // read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports which converter classes the database must supply to this class. The list is empty, and
   * this class builds its own DatabaseConverters in the field above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
