/*
 * Implements ProxySettingsDao on a RoomDatabase. upsert hands the entity to an insert adapter,
 * which binds its seven fields to an INSERT OR REPLACE. get and getFlow run the same query and map
 * the first row column by column into ProxySettings, returning null when the table is empty.
 * Booleans are stored as integers, and nullable text columns round-trip NULL as null.
 */
package com.norlefen.wgt.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.norlefen.wgt.data.entity.ProxySettings
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class ProxySettingsDao_Impl(
  __db: RoomDatabase,
) : ProxySettingsDao {
  /**
   * Every statement in this class runs through this database.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every upsert.
   */
  private val __insertAdapterOfProxySettings: EntityInsertAdapter<ProxySettings>
  init {
    this.__db = __db
    this.__insertAdapterOfProxySettings = object : EntityInsertAdapter<ProxySettings>() {
      // As in the other DAOs, nullif(?, 0) lets an entity with id 0 get a fresh rowid, and a known
      // id replaces its row.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `proxy_settings` (`id`,`socks5_proxy_enabled`,`socks5_proxy_bind_address`,`http_proxy_enabled`,`http_proxy_bind_address`,`proxy_username`,`proxy_password`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      // Parameter positions 1 to 7 follow the column order in createQuery.
      protected override fun bind(statement: SQLiteStatement, entity: ProxySettings) {
        // An id of 0 goes through nullif in the SQL and becomes NULL.
        statement.bindLong(1, entity.id.toLong())
        // true is stored as 1 and false as 0.
        val _tmp: Int = if (entity.socks5ProxyEnabled) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmpSocks5ProxyBindAddress: String? = entity.socks5ProxyBindAddress
        // A null field binds SQL NULL rather than text, and get turns NULL back into null.
        if (_tmpSocks5ProxyBindAddress == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSocks5ProxyBindAddress)
        }
        val _tmp_1: Int = if (entity.httpProxyEnabled) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        val _tmpHttpProxyBindAddress: String? = entity.httpProxyBindAddress
        if (_tmpHttpProxyBindAddress == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpHttpProxyBindAddress)
        }
        val _tmpUsername: String? = entity.username
        if (_tmpUsername == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUsername)
        }
        val _tmpPassword: String? = entity.password
        if (_tmpPassword == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPassword)
        }
      }
    }
  }

  /**
   * The arguments are isReadOnly = false and inTransaction = true, so the insert runs on a writer
   * connection inside a transaction.
   */
  public override suspend fun upsert(t: ProxySettings): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __insertAdapterOfProxySettings.insert(_connection, t)
  }

  /**
   * Returns null while no proxy settings have been saved.
   */
  public override suspend fun `get`(): ProxySettings? {
    val _sql: String = "SELECT * FROM proxy_settings LIMIT 1"
    // Read-only, with no transaction, because it is a single SELECT.
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are found by name before stepping. If a column is missing,
        // getColumnIndexOrThrow throws, so a schema rename fails here.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSocks5ProxyEnabled: Int = getColumnIndexOrThrow(_stmt, "socks5_proxy_enabled")
        val _columnIndexOfSocks5ProxyBindAddress: Int = getColumnIndexOrThrow(_stmt, "socks5_proxy_bind_address")
        val _columnIndexOfHttpProxyEnabled: Int = getColumnIndexOrThrow(_stmt, "http_proxy_enabled")
        val _columnIndexOfHttpProxyBindAddress: Int = getColumnIndexOrThrow(_stmt, "http_proxy_bind_address")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "proxy_username")
        val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "proxy_password")
        val _result: ProxySettings?
        if (_stmt.step()) {
          val _tmpId: Int
          // The id is read as a long and narrowed to Int to match the entity.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSocks5ProxyEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSocks5ProxyEnabled).toInt()
          // Any non-zero value counts as true, for example 2 gives true.
          _tmpSocks5ProxyEnabled = _tmp != 0
          val _tmpSocks5ProxyBindAddress: String?
          if (_stmt.isNull(_columnIndexOfSocks5ProxyBindAddress)) {
            _tmpSocks5ProxyBindAddress = null
          } else {
            _tmpSocks5ProxyBindAddress = _stmt.getText(_columnIndexOfSocks5ProxyBindAddress)
          }
          val _tmpHttpProxyEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHttpProxyEnabled).toInt()
          _tmpHttpProxyEnabled = _tmp_1 != 0
          val _tmpHttpProxyBindAddress: String?
          if (_stmt.isNull(_columnIndexOfHttpProxyBindAddress)) {
            _tmpHttpProxyBindAddress = null
          } else {
            _tmpHttpProxyBindAddress = _stmt.getText(_columnIndexOfHttpProxyBindAddress)
          }
          val _tmpUsername: String?
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _tmpUsername = null
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          }
          val _tmpPassword: String?
          if (_stmt.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null
          } else {
            _tmpPassword = _stmt.getText(_columnIndexOfPassword)
          }
          // The constructor arguments are positional and must keep the ProxySettings parameter
          // order.
          _result = ProxySettings(_tmpId,_tmpSocks5ProxyEnabled,_tmpSocks5ProxyBindAddress,_tmpHttpProxyEnabled,_tmpHttpProxyBindAddress,_tmpUsername,_tmpPassword)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits null while the table is empty, and re-emits after every write to proxy_settings.
   */
  public override fun getFlow(): Flow<ProxySettings?> {
    val _sql: String = "SELECT * FROM proxy_settings LIMIT 1"
    // createFlow runs the block once, then again each time a write invalidates proxy_settings. The
    // false means the query runs without a transaction.
    return createFlow(__db, false, arrayOf("proxy_settings")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSocks5ProxyEnabled: Int = getColumnIndexOrThrow(_stmt, "socks5_proxy_enabled")
        val _columnIndexOfSocks5ProxyBindAddress: Int = getColumnIndexOrThrow(_stmt, "socks5_proxy_bind_address")
        val _columnIndexOfHttpProxyEnabled: Int = getColumnIndexOrThrow(_stmt, "http_proxy_enabled")
        val _columnIndexOfHttpProxyBindAddress: Int = getColumnIndexOrThrow(_stmt, "http_proxy_bind_address")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "proxy_username")
        val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "proxy_password")
        val _result: ProxySettings?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSocks5ProxyEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSocks5ProxyEnabled).toInt()
          _tmpSocks5ProxyEnabled = _tmp != 0
          val _tmpSocks5ProxyBindAddress: String?
          if (_stmt.isNull(_columnIndexOfSocks5ProxyBindAddress)) {
            _tmpSocks5ProxyBindAddress = null
          } else {
            _tmpSocks5ProxyBindAddress = _stmt.getText(_columnIndexOfSocks5ProxyBindAddress)
          }
          val _tmpHttpProxyEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHttpProxyEnabled).toInt()
          _tmpHttpProxyEnabled = _tmp_1 != 0
          val _tmpHttpProxyBindAddress: String?
          if (_stmt.isNull(_columnIndexOfHttpProxyBindAddress)) {
            _tmpHttpProxyBindAddress = null
          } else {
            _tmpHttpProxyBindAddress = _stmt.getText(_columnIndexOfHttpProxyBindAddress)
          }
          val _tmpUsername: String?
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _tmpUsername = null
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          }
          val _tmpPassword: String?
          if (_stmt.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null
          } else {
            _tmpPassword = _stmt.getText(_columnIndexOfPassword)
          }
          _result = ProxySettings(_tmpId,_tmpSocks5ProxyEnabled,_tmpSocks5ProxyBindAddress,_tmpHttpProxyEnabled,_tmpHttpProxyBindAddress,_tmpUsername,_tmpPassword)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Every column is an integer or text, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
