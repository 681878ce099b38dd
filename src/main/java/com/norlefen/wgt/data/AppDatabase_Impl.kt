/*
 * Implements AppDatabase: builds the three DAOs lazily, creates the tables in a new database file,
 * and on every open checks each existing table against the columns the entities expect. The open
 * delegate carries these hooks. createAllTables runs for a new file, onOpen starts change
 * tracking, and onValidateSchema compares the stored schema with the expected one table by table.
 * A mismatch fails the open with an Expected/Found message for the first table that differs. The
 * invalidation tracker watches all three tables, so queries that observe them are told of writes.
 */
package com.norlefen.wgt.`data`

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.norlefen.wgt.`data`.dao.ProxySettingsDao
import com.norlefen.wgt.`data`.dao.ProxySettingsDao_Impl
import com.norlefen.wgt.`data`.dao.SettingsDao
import com.norlefen.wgt.`data`.dao.SettingsDao_Impl
import com.norlefen.wgt.`data`.dao.TunnelConfigDao
import com.norlefen.wgt.`data`.dao.TunnelConfigDao_Impl
import kotlin.Lazy
import kotlin.String
import kotlin.Suppress
import kotlin.collections.List
import kotlin.collections.Map
import kotlin.collections.MutableList
import kotlin.collections.MutableMap
import kotlin.collections.MutableSet
import kotlin.collections.Set
import kotlin.collections.mutableListOf
import kotlin.collections.mutableMapOf
import kotlin.collections.mutableSetOf
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built on first use and then reused for the life of this database object. Kotlin's
   * default lazy is synchronized, so concurrent first calls share one instance.
   */
  private val _settingsDao: Lazy<SettingsDao> = lazy {
    SettingsDao_Impl(this)
  }

  private val _tunnelConfigDao: Lazy<TunnelConfigDao> = lazy {
    TunnelConfigDao_Impl(this)
  }

  private val _proxySettingsDao: Lazy<ProxySettingsDao> = lazy {
    ProxySettingsDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The identity hash is stored in room_master_table on create and checked on every open; a
    // schema change without a version bump and migration fails that check.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "2509ecd56e5581bb237bcfc8b041b9df", "80155ffd7dfa7ef2308beeab3eac4dd5") {
      // Runs for a newly created database file. IF NOT EXISTS keeps a rerun from failing on a
      // table that already exists.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Column names, types and NOT NULL flags here must match the column map in
        // onValidateSchema exactly, or validation fails on the first open. Boolean flags are
        // stored as INTEGER. tunnel_ping_timeout_sec and dns_endpoint are the only nullable
        // columns in this table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_tunnel_enabled` INTEGER NOT NULL, `is_tunnel_on_mobile_data_enabled` INTEGER NOT NULL, `trusted_network_ssids` TEXT NOT NULL, `is_always_on_vpn_enabled` INTEGER NOT NULL, `is_tunnel_on_ethernet_enabled` INTEGER NOT NULL, `is_shortcuts_enabled` INTEGER NOT NULL, `is_tunnel_on_wifi_enabled` INTEGER NOT NULL, `is_restore_on_boot_enabled` INTEGER NOT NULL, `is_multi_tunnel_enabled` INTEGER NOT NULL, `is_ping_enabled` INTEGER NOT NULL, `is_wildcards_enabled` INTEGER NOT NULL, `is_stop_on_no_internet_enabled` INTEGER NOT NULL, `is_lan_on_kill_switch_enabled` INTEGER NOT NULL, `debounce_delay_seconds` INTEGER NOT NULL, `is_disable_kill_switch_on_trusted_enabled` INTEGER NOT NULL, `is_tunnel_on_unsecure_enabled` INTEGER NOT NULL, `wifi_detection_method` INTEGER NOT NULL, `is_ping_monitoring_enabled` INTEGER NOT NULL, `tunnel_ping_interval_sec` INTEGER NOT NULL, `tunnel_ping_attempts` INTEGER NOT NULL, `tunnel_ping_timeout_sec` INTEGER, `app_mode` INTEGER NOT NULL, `dns_protocol` INTEGER NOT NULL, `dns_endpoint` TEXT, `is_warp_button_visible` INTEGER NOT NULL)")
        // The is_Active column keeps its capital A, and the validation map spells it the same way.
        // ping_target is the only nullable column in this table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TunnelConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `wg_quick` TEXT NOT NULL, `tunnel_networks` TEXT NOT NULL, `is_mobile_data_tunnel` INTEGER NOT NULL, `is_primary_tunnel` INTEGER NOT NULL, `am_quick` TEXT NOT NULL, `is_Active` INTEGER NOT NULL, `restart_on_ping_failure` INTEGER NOT NULL, `ping_target` TEXT, `is_ethernet_tunnel` INTEGER NOT NULL, `is_ipv4_preferred` INTEGER NOT NULL, `position` INTEGER NOT NULL, `auto_tunnel_apps` TEXT NOT NULL)")
        // The bind addresses, username and password are nullable. UserspaceTunnel substitutes
        // default bind addresses for null ones.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `proxy_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `socks5_proxy_enabled` INTEGER NOT NULL, `socks5_proxy_bind_address` TEXT, `http_proxy_enabled` INTEGER NOT NULL, `http_proxy_bind_address` TEXT, `proxy_username` TEXT, `proxy_password` TEXT)")
        // Holds the identity hash in a single row with id 42. INSERT OR REPLACE overwrites that
        // row on a rerun instead of adding a second one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2509ecd56e5581bb237bcfc8b041b9df')")
      }

      // Drops only the three entity tables. room_master_table and its hash row are left in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `Settings`")
        connection.execSQL("DROP TABLE IF EXISTS `TunnelConfig`")
        connection.execSQL("DROP TABLE IF EXISTS `proxy_settings`")
      }

      // Nothing runs after creation beyond what createAllTables already did.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts the invalidation tracker on this connection at every open, so observers of the
      // three tables hear about later writes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Removes full-text-search sync triggers before a migration. No table here is declared as
      // FTS.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // No step runs after a migration.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks Settings, then TunnelConfig, then proxy_settings, and returns at the first
      // mismatch. A later table is not read once an earlier one fails.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // The Column arguments are name, type, notNull, primary-key position, default value and
        // origin. Position 1 marks id as the single primary-key column, position 0 marks every
        // other column, and no defaults are expected.
        val _columnsSettings: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSettings.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("is_tunnel_enabled", TableInfo.Column("is_tunnel_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("is_tunnel_on_mobile_data_enabled", TableInfo.Column("is_tunnel_on_mobile_data_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("trusted_network_ssids", TableInfo.Column("trusted_network_ssids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("is_always_on_vpn_enabled", TableInfo.Column("is_always_on_vpn_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("is_tunnel_on_ethernet_enabled", TableInfo.Column("is_tunnel_on_ethernet_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("is_shortcuts_enabled", TableInfo.Column("is_shortcuts_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("is_tunnel_on_wifi_enabled", TableInfo.Column("is_tunnel_on_wifi_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("is_restore_on_boot_enabled", TableInfo.Column("is_restore_on_boot_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("is_multi_tunnel_enabled", TableInfo.Column("is_multi_tunnel_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("is_ping_enabled", TableInfo.Column("is_ping_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("is_wildcards_enabled", TableInfo.Column("is_wildcards_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("is_stop_on_no_internet_enabled", TableInfo.Column("is_stop_on_no_internet_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("is_lan_on_kill_switch_enabled", TableInfo.Column("is_lan_on_kill_switch_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("debounce_delay_seconds", TableInfo.Column("debounce_delay_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("is_disable_kill_switch_on_trusted_enabled", TableInfo.Column("is_disable_kill_switch_on_trusted_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("is_tunnel_on_unsecure_enabled", TableInfo.Column("is_tunnel_on_unsecure_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("wifi_detection_method", TableInfo.Column("wifi_detection_method", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("is_ping_monitoring_enabled", TableInfo.Column("is_ping_monitoring_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("tunnel_ping_interval_sec", TableInfo.Column("tunnel_ping_interval_sec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("tunnel_ping_attempts", TableInfo.Column("tunnel_ping_attempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull false matches the missing NOT NULL in createAllTables. If the stored column were
        // NOT NULL, the comparison would fail.
        _columnsSettings.put("tunnel_ping_timeout_sec", TableInfo.Column("tunnel_ping_timeout_sec", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("app_mode", TableInfo.Column("app_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("dns_protocol", TableInfo.Column("dns_protocol", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("dns_endpoint", TableInfo.Column("dns_endpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("is_warp_button_visible", TableInfo.Column("is_warp_button_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSettings: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSettings: TableInfo = TableInfo("Settings", _columnsSettings, _foreignKeysSettings, _indicesSettings)
        // read takes the table's actual columns, foreign keys and indices from the open
        // connection, and that result is compared with the expected TableInfo above.
        val _existingSettings: TableInfo = read(connection, "Settings")
        // On a mismatch the message shows the expected and found TableInfo, each in its string
        // form, and the open fails with it.
        if (!_infoSettings.equals(_existingSettings)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Settings(com.norlefen.wgt.`data`.entity.Settings).
              | Expected:
              |""".trimMargin() + _infoSettings + """
              |
              | Found:
              |""".trimMargin() + _existingSettings)
        }
        // TunnelConfig is checked the same way, but only once Settings has matched.
        val _columnsTunnelConfig: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTunnelConfig.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunnelConfig.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunnelConfig.put("wg_quick", TableInfo.Column("wg_quick", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunnelConfig.put("tunnel_networks", TableInfo.Column("tunnel_networks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunnelConfig.put("is_mobile_data_tunnel", TableInfo.Column("is_mobile_data_tunnel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunnelConfig.put("is_primary_tunnel", TableInfo.Column("is_primary_tunnel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunnelConfig.put("am_quick", TableInfo.Column("am_quick", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // is_Active is spelled with a capital A here and in the CREATE statement. The two
        // spellings must stay identical.
        _columnsTunnelConfig.put("is_Active", TableInfo.Column("is_Active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunnelConfig.put("restart_on_ping_failure", TableInfo.Column("restart_on_ping_failure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The only TunnelConfig column that is expected to allow null.
        _columnsTunnelConfig.put("ping_target", TableInfo.Column("ping_target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunnelConfig.put("is_ethernet_tunnel", TableInfo.Column("is_ethernet_tunnel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunnelConfig.put("is_ipv4_preferred", TableInfo.Column("is_ipv4_preferred", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunnelConfig.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunnelConfig.put("auto_tunnel_apps", TableInfo.Column("auto_tunnel_apps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTunnelConfig: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTunnelConfig: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTunnelConfig: TableInfo = TableInfo("TunnelConfig", _columnsTunnelConfig, _foreignKeysTunnelConfig, _indicesTunnelConfig)
        val _existingTunnelConfig: TableInfo = read(connection, "TunnelConfig")
        // A mismatch returns before proxy_settings is read.
        if (!_infoTunnelConfig.equals(_existingTunnelConfig)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |TunnelConfig(com.norlefen.wgt.`data`.entity.TunnelConfig).
              | Expected:
              |""".trimMargin() + _infoTunnelConfig + """
              |
              | Found:
              |""".trimMargin() + _existingTunnelConfig)
        }
        // The table name is lower case, unlike the other two. The same spelling must be used in
        // TableInfo, in read, and in the tracker and clear lists below.
        val _columnsProxySettings: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProxySettings.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProxySettings.put("socks5_proxy_enabled", TableInfo.Column("socks5_proxy_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProxySettings.put("socks5_proxy_bind_address", TableInfo.Column("socks5_proxy_bind_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProxySettings.put("http_proxy_enabled", TableInfo.Column("http_proxy_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProxySettings.put("http_proxy_bind_address", TableInfo.Column("http_proxy_bind_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProxySettings.put("proxy_username", TableInfo.Column("proxy_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProxySettings.put("proxy_password", TableInfo.Column("proxy_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProxySettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProxySettings: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProxySettings: TableInfo = TableInfo("proxy_settings", _columnsProxySettings, _foreignKeysProxySettings, _indicesProxySettings)
        val _existingProxySettings: TableInfo = read(connection, "proxy_settings")
        // The last check; getting past it means all three tables matched.
        if (!_infoProxySettings.equals(_existingProxySettings)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |proxy_settings(com.norlefen.wgt.`data`.entity.ProxySettings).
              | Expected:
              |""".trimMargin() + _infoProxySettings + """
              |
              | Found:
              |""".trimMargin() + _existingProxySettings)
        }
        // A valid result with no message lets the open continue.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * No FTS shadow tables and no views are mapped, so tracking covers only the named tables.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only the tables listed here are tracked for changes. A table left out of this list would not
    // notify observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Settings", "TunnelConfig", "proxy_settings")
  }

  public override fun clearAllTables() {
    // Deletes the rows of all three tables through the base class. The false argument says no
    // foreign keys are declared.
    super.performClear(false, "Settings", "TunnelConfig", "proxy_settings")
  }

  /**
   * Maps each DAO interface to the type-converter classes its implementation reports needing.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SettingsDao::class, SettingsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TunnelConfigDao::class, TunnelConfigDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProxySettingsDao::class, ProxySettingsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty, because no automatic-migration specs are declared.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No automatic migrations exist, so the supplied spec map is not read and the list is always
   * empty.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the same lazily built instance on every call.
   */
  public override fun settingDao(): SettingsDao = _settingsDao.value

  public override fun tunnelConfigDao(): TunnelConfigDao = _tunnelConfigDao.value

  public override fun proxySettingsDao(): ProxySettingsDao = _proxySettingsDao.value
}
