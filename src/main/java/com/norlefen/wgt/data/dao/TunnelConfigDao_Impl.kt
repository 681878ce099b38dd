/*
 * Maps TunnelConfig entities to and from rows of the TunnelConfig table through Room's connection
 * API, so callers deal in entity objects instead of SQL. Writes go through two adapters built once
 * in the init block, one that inserts or replaces a row and one that deletes by id, and each write
 * runs inside a read-write transaction. The suspend reads run on a read-only connection with no
 * transaction. Each row-returning query prepares its SQL, binds any argument, looks up column
 * positions by name, builds one TunnelConfig per row in a fixed field order, and closes the
 * statement in a finally block. Set fields are stored as text through one shared
 * DatabaseConverters instance, and booleans are stored as 1 or 0.
 */
package com.norlefen.wgt.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.norlefen.wgt.data.DatabaseConverters
import com.norlefen.wgt.data.entity.TunnelConfig
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements TunnelConfigDao against the database passed to the constructor. The suppressions only
 * silence warnings about unchecked casts, deprecated or removed APIs and redundant projections,
 * and do not change behavior.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class TunnelConfigDao_Impl(
  __db: RoomDatabase,
) : TunnelConfigDao {
  /**
   * Database that every operation runs against; performSuspending and createFlow take it to get a
   * connection and, for writes, to open the transaction.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by save and saveAll; it holds the INSERT OR REPLACE text and the
   * binding of all fourteen columns.
   */
  private val __insertAdapterOfTunnelConfig: EntityInsertAdapter<TunnelConfig>

  /**
   * Built once in init and shared by both delete overloads; it binds only the id, so every other
   * field of the entity passed in is ignored.
   */
  private val __deleteAdapterOfTunnelConfig: EntityDeleteOrUpdateAdapter<TunnelConfig>

  /**
   * One converter instance used both by the insert binding and by every row mapping, so Set fields
   * are written and read back through the same object.
   */
  private val databaseConverters: DatabaseConverters = DatabaseConverters()
  /**
   * The adapters below capture databaseConverters, which is already set by its declaration above,
   * so it is ready before bind can ever run.
   */
  init {
    // The constructor parameter has the same name as the field, which is why the assignment needs
    // the explicit this.
    this.__db = __db
    // Insert adapter: insert with one entity or with a list prepares the SQL from createQuery,
    // calls bind for each entity and runs the statement on the given connection.
    this.__insertAdapterOfTunnelConfig = object : EntityInsertAdapter<TunnelConfig>() {
      // OR REPLACE makes save an upsert: a row that clashes on a unique key, such as the same id,
      // is removed and this one is written in its place. nullif(?, 0) turns an id of 0 into NULL;
      // when id is an integer primary key, an entity built with id 0 therefore gets a fresh row id
      // from SQLite, while an entity with id 5 overwrites row 5.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TunnelConfig` (`id`,`name`,`wg_quick`,`tunnel_networks`,`is_mobile_data_tunnel`,`is_primary_tunnel`,`am_quick`,`is_Active`,`restart_on_ping_failure`,`ping_target`,`is_ethernet_tunnel`,`is_ipv4_preferred`,`position`,`auto_tunnel_apps`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list in createQuery one for one, so adding
      // or moving a column means changing that list and these indexes together.
      protected override fun bind(statement: SQLiteStatement, entity: TunnelConfig) {
        // The Int id is widened to a long for binding; a value of 0 is the case that nullif above
        // turns into NULL.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.wgQuick)
        // The set is stored as one text value made by setToString; stringToSet in the readers must
        // accept whatever this produces, and findByTunnelNetworkName searches inside this same
        // text.
        val _tmp: String = databaseConverters.setToString(entity.tunnelNetworks)
        statement.bindText(4, _tmp)
        // Booleans are stored as 1 for true and 0 for false; the x=1 filters and the CASE
        // orderings in the queries below rely on exactly these values.
        val _tmp_1: Int = if (entity.isMobileDataTunnel) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isPrimaryTunnel) 1 else 0
        statement.bindLong(6, _tmp_2.toLong())
        statement.bindText(7, entity.amQuick)
        val _tmp_3: Int = if (entity.isActive) 1 else 0
        statement.bindLong(8, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.restartOnPingFailure) 1 else 0
        statement.bindLong(9, _tmp_4.toLong())
        // A null pingTarget is stored as SQL NULL rather than as text, and the readers turn it
        // back into null through isNull.
        val _tmpPingTarget: String? = entity.pingTarget
        if (_tmpPingTarget == null) {
          // bindNull is needed because bindText takes a non-null String.
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpPingTarget)
        }
        val _tmp_5: Int = if (entity.isEthernetTunnel) 1 else 0
        statement.bindLong(11, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.isIpv4Preferred) 1 else 0
        statement.bindLong(12, _tmp_6.toLong())
        // position is the sort key used by getDefaultTunnel, getStartTunnel and getAllFlow; equal
        // positions are left in whatever order SQLite returns them.
        statement.bindLong(13, entity.position.toLong())
        // Same conversion as tunnelNetworks, so the app set is stored as one text value too.
        val _tmp_7: String = databaseConverters.setToString(entity.autoTunnelApps)
        statement.bindText(14, _tmp_7)
      }
    }
    // Delete adapter: handle binds one entity and runs the DELETE, handleMultiple does the same
    // once for each element of a list on the same connection.
    this.__deleteAdapterOfTunnelConfig = object : EntityDeleteOrUpdateAdapter<TunnelConfig>() {
      // Matches on id only, so an entity whose id has no row deletes nothing and raises no error.
      protected override fun createQuery(): String = "DELETE FROM `TunnelConfig` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TunnelConfig) {
        // The id is the only value bound, filling the single placeholder of the DELETE.
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  /**
   * false and true mean a writable connection inside a transaction; if the insert throws, the
   * transaction is rolled back and the exception reaches the caller.
   */
  public override suspend fun save(t: TunnelConfig): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTunnelConfig.insert(_connection, t)
  }

  /**
   * The whole list is written in one transaction, so a failure partway through leaves none of its
   * rows saved; an empty list writes nothing.
   */
  public override suspend fun saveAll(t: List<TunnelConfig>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTunnelConfig.insert(_connection, t)
  }

  /**
   * Runs the single delete inside a write transaction; the number of deleted rows is not returned.
   */
  public override suspend fun delete(t: TunnelConfig): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfTunnelConfig.handle(_connection, t)
  }

  /**
   * Every element is deleted by its id within one transaction; duplicate ids in the list do no
   * harm, because the second DELETE simply finds no row.
   */
  public override suspend fun delete(t: List<TunnelConfig>): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfTunnelConfig.handleMultiple(_connection, t)
  }

  /**
   * Looks up one row by id and returns null when none matches; the Long argument is compared
   * directly with the stored integer.
   */
  public override suspend fun getById(id: Long): TunnelConfig? {
    val _sql: String = "SELECT * FROM TunnelConfig WHERE id=?"
    // true and false mean a read-only connection and no transaction, since the query only reads;
    // the statement is prepared on the connection handed to this block and is valid only inside
    // it.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // try/finally closes the prepared statement even when binding, column lookup or mapping
      // throws, so the connection is not left holding it.
      try {
        var _argIndex: Int = 1
        // The query has a single placeholder, bound at index 1.
        _stmt.bindLong(_argIndex, id)
        // Column positions are found by name instead of assumed from SELECT *, so the mapping
        // holds even if the table's column order differs; a column that is missing makes the
        // lookup throw before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWgQuick: Int = getColumnIndexOrThrow(_stmt, "wg_quick")
        val _columnIndexOfTunnelNetworks: Int = getColumnIndexOrThrow(_stmt, "tunnel_networks")
        val _columnIndexOfIsMobileDataTunnel: Int = getColumnIndexOrThrow(_stmt, "is_mobile_data_tunnel")
        val _columnIndexOfIsPrimaryTunnel: Int = getColumnIndexOrThrow(_stmt, "is_primary_tunnel")
        val _columnIndexOfAmQuick: Int = getColumnIndexOrThrow(_stmt, "am_quick")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_Active")
        val _columnIndexOfRestartOnPingFailure: Int = getColumnIndexOrThrow(_stmt, "restart_on_ping_failure")
        val _columnIndexOfPingTarget: Int = getColumnIndexOrThrow(_stmt, "ping_target")
        val _columnIndexOfIsEthernetTunnel: Int = getColumnIndexOrThrow(_stmt, "is_ethernet_tunnel")
        val _columnIndexOfIsIpv4Preferred: Int = getColumnIndexOrThrow(_stmt, "is_ipv4_preferred")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfAutoTunnelApps: Int = getColumnIndexOrThrow(_stmt, "auto_tunnel_apps")
        // step() moves to the first row and returns false on an empty result; at most one
        // TunnelConfig comes back, and if several rows matched only the first would be used.
        val _result: TunnelConfig?
        if (_stmt.step()) {
          val _tmpId: Int
          // The stored integer is read as a 64-bit value and narrowed with toInt to fit the
          // entity's Int id; position is handled the same way below.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWgQuick: String
          _tmpWgQuick = _stmt.getText(_columnIndexOfWgQuick)
          val _tmpTunnelNetworks: Set<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfTunnelNetworks)
          // The text written by setToString is turned back into a Set by the same converter
          // instance.
          _tmpTunnelNetworks = databaseConverters.stringToSet(_tmp)
          val _tmpIsMobileDataTunnel: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMobileDataTunnel).toInt()
          // Any nonzero stored value reads as true, not only 1; a stored 2, for example, gives
          // true here but is skipped by the is_Active=1 style filters in other queries.
          _tmpIsMobileDataTunnel = _tmp_1 != 0
          val _tmpIsPrimaryTunnel: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsPrimaryTunnel).toInt()
          _tmpIsPrimaryTunnel = _tmp_2 != 0
          val _tmpAmQuick: String?
          _tmpAmQuick = _stmt.getText(_columnIndexOfAmQuick)
          val _tmpIsActive: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_3 != 0
          val _tmpRestartOnPingFailure: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRestartOnPingFailure).toInt()
          _tmpRestartOnPingFailure = _tmp_4 != 0
          // The nullable column is tested with isNull before getText, so SQL NULL becomes Kotlin
          // null instead of being read as text.
          val _tmpPingTarget: String?
          if (_stmt.isNull(_columnIndexOfPingTarget)) {
            _tmpPingTarget = null
          } else {
            _tmpPingTarget = _stmt.getText(_columnIndexOfPingTarget)
          }
          val _tmpIsEthernetTunnel: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsEthernetTunnel).toInt()
          _tmpIsEthernetTunnel = _tmp_5 != 0
          val _tmpIsIpv4Preferred: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsIpv4Preferred).toInt()
          _tmpIsIpv4Preferred = _tmp_6 != 0
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpAutoTunnelApps: Set<String>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfAutoTunnelApps)
          _tmpAutoTunnelApps = databaseConverters.stringToSet(_tmp_7)
          // Arguments go to the constructor by position, in the same order as the columns of the
          // insert, so a new field must be placed at the same spot in every query's constructor
          // call.
          _result =
              TunnelConfig(_tmpId,_tmpName,_tmpWgQuick,_tmpTunnelNetworks,_tmpIsMobileDataTunnel,_tmpIsPrimaryTunnel,_tmpAmQuick,_tmpIsActive,_tmpRestartOnPingFailure,_tmpPingTarget,_tmpIsEthernetTunnel,_tmpIsIpv4Preferred,_tmpPosition,_tmpAutoTunnelApps)
        } else {
          // No matching row gives null rather than an exception.
          _result = null
        }
        // The last expression of the block is the value performSuspending hands back to the
        // caller.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same mapping as getById but matched on name. The = comparison on text is exact, and
   * case-sensitive under SQLite's default collation unless the column declares another one.
   */
  public override suspend fun getByName(name: String): TunnelConfig? {
    val _sql: String = "SELECT * FROM TunnelConfig WHERE name=?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The name is bound as a parameter, not pasted into the SQL, so quotes inside it need no
        // escaping.
        _stmt.bindText(_argIndex, name)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWgQuick: Int = getColumnIndexOrThrow(_stmt, "wg_quick")
        val _columnIndexOfTunnelNetworks: Int = getColumnIndexOrThrow(_stmt, "tunnel_networks")
        val _columnIndexOfIsMobileDataTunnel: Int = getColumnIndexOrThrow(_stmt, "is_mobile_data_tunnel")
        val _columnIndexOfIsPrimaryTunnel: Int = getColumnIndexOrThrow(_stmt, "is_primary_tunnel")
        val _columnIndexOfAmQuick: Int = getColumnIndexOrThrow(_stmt, "am_quick")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_Active")
        val _columnIndexOfRestartOnPingFailure: Int = getColumnIndexOrThrow(_stmt, "restart_on_ping_failure")
        val _columnIndexOfPingTarget: Int = getColumnIndexOrThrow(_stmt, "ping_target")
        val _columnIndexOfIsEthernetTunnel: Int = getColumnIndexOrThrow(_stmt, "is_ethernet_tunnel")
        val _columnIndexOfIsIpv4Preferred: Int = getColumnIndexOrThrow(_stmt, "is_ipv4_preferred")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfAutoTunnelApps: Int = getColumnIndexOrThrow(_stmt, "auto_tunnel_apps")
        // When several rows share the name only the first is returned, and which one is first is
        // not fixed, because the query has no ORDER BY.
        val _result: TunnelConfig?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWgQuick: String
          _tmpWgQuick = _stmt.getText(_columnIndexOfWgQuick)
          val _tmpTunnelNetworks: Set<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfTunnelNetworks)
          _tmpTunnelNetworks = databaseConverters.stringToSet(_tmp)
          val _tmpIsMobileDataTunnel: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMobileDataTunnel).toInt()
          _tmpIsMobileDataTunnel = _tmp_1 != 0
          val _tmpIsPrimaryTunnel: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsPrimaryTunnel).toInt()
          _tmpIsPrimaryTunnel = _tmp_2 != 0
          val _tmpAmQuick: String?
          _tmpAmQuick = _stmt.getText(_columnIndexOfAmQuick)
          val _tmpIsActive: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_3 != 0
          val _tmpRestartOnPingFailure: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRestartOnPingFailure).toInt()
          _tmpRestartOnPingFailure = _tmp_4 != 0
          // Null ping targets come back as null here, exactly as in getById.
          val _tmpPingTarget: String?
          if (_stmt.isNull(_columnIndexOfPingTarget)) {
            _tmpPingTarget = null
          } else {
            _tmpPingTarget = _stmt.getText(_columnIndexOfPingTarget)
          }
          val _tmpIsEthernetTunnel: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsEthernetTunnel).toInt()
          _tmpIsEthernetTunnel = _tmp_5 != 0
          val _tmpIsIpv4Preferred: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsIpv4Preferred).toInt()
          _tmpIsIpv4Preferred = _tmp_6 != 0
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpAutoTunnelApps: Set<String>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfAutoTunnelApps)
          _tmpAutoTunnelApps = databaseConverters.stringToSet(_tmp_7)
          _result =
              TunnelConfig(_tmpId,_tmpName,_tmpWgQuick,_tmpTunnelNetworks,_tmpIsMobileDataTunnel,_tmpIsPrimaryTunnel,_tmpAmQuick,_tmpIsActive,_tmpRestartOnPingFailure,_tmpPingTarget,_tmpIsEthernetTunnel,_tmpIsIpv4Preferred,_tmpPosition,_tmpAutoTunnelApps)
        } else {
          // An unknown name gives null, never an empty entity.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row whose is_Active holds exactly 1, which may be more than one; the result is
   * an empty list, not null, when none is active.
   */
  public override suspend fun getActive(): List<TunnelConfig> {
    val _sql: String = "SELECT * FROM TunnelConfig WHERE is_Active=1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWgQuick: Int = getColumnIndexOrThrow(_stmt, "wg_quick")
        val _columnIndexOfTunnelNetworks: Int = getColumnIndexOrThrow(_stmt, "tunnel_networks")
        val _columnIndexOfIsMobileDataTunnel: Int = getColumnIndexOrThrow(_stmt, "is_mobile_data_tunnel")
        val _columnIndexOfIsPrimaryTunnel: Int = getColumnIndexOrThrow(_stmt, "is_primary_tunnel")
        val _columnIndexOfAmQuick: Int = getColumnIndexOrThrow(_stmt, "am_quick")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_Active")
        val _columnIndexOfRestartOnPingFailure: Int = getColumnIndexOrThrow(_stmt, "restart_on_ping_failure")
        val _columnIndexOfPingTarget: Int = getColumnIndexOrThrow(_stmt, "ping_target")
        val _columnIndexOfIsEthernetTunnel: Int = getColumnIndexOrThrow(_stmt, "is_ethernet_tunnel")
        val _columnIndexOfIsIpv4Preferred: Int = getColumnIndexOrThrow(_stmt, "is_ipv4_preferred")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfAutoTunnelApps: Int = getColumnIndexOrThrow(_stmt, "auto_tunnel_apps")
        // The list grows one row at a time and is returned as is; with no ORDER BY its order is
        // whatever SQLite yields.
        val _result: MutableList<TunnelConfig> = mutableListOf()
        // step() is called until it returns false, so every matching row becomes one item.
        while (_stmt.step()) {
          val _item: TunnelConfig
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWgQuick: String
          _tmpWgQuick = _stmt.getText(_columnIndexOfWgQuick)
          val _tmpTunnelNetworks: Set<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfTunnelNetworks)
          _tmpTunnelNetworks = databaseConverters.stringToSet(_tmp)
          val _tmpIsMobileDataTunnel: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMobileDataTunnel).toInt()
          _tmpIsMobileDataTunnel = _tmp_1 != 0
          val _tmpIsPrimaryTunnel: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsPrimaryTunnel).toInt()
          _tmpIsPrimaryTunnel = _tmp_2 != 0
          val _tmpAmQuick: String?
          _tmpAmQuick = _stmt.getText(_columnIndexOfAmQuick)
          val _tmpIsActive: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          // Only rows holding 1 pass the filter, so every item built here has isActive true.
          _tmpIsActive = _tmp_3 != 0
          val _tmpRestartOnPingFailure: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRestartOnPingFailure).toInt()
          _tmpRestartOnPingFailure = _tmp_4 != 0
          val _tmpPingTarget: String?
          if (_stmt.isNull(_columnIndexOfPingTarget)) {
            _tmpPingTarget = null
          } else {
            _tmpPingTarget = _stmt.getText(_columnIndexOfPingTarget)
          }
          val _tmpIsEthernetTunnel: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsEthernetTunnel).toInt()
          _tmpIsEthernetTunnel = _tmp_5 != 0
          val _tmpIsIpv4Preferred: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsIpv4Preferred).toInt()
          _tmpIsIpv4Preferred = _tmp_6 != 0
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpAutoTunnelApps: Set<String>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfAutoTunnelApps)
          _tmpAutoTunnelApps = databaseConverters.stringToSet(_tmp_7)
          _item =
              TunnelConfig(_tmpId,_tmpName,_tmpWgQuick,_tmpTunnelNetworks,_tmpIsMobileDataTunnel,_tmpIsPrimaryTunnel,_tmpAmQuick,_tmpIsActive,_tmpRestartOnPingFailure,_tmpPingTarget,_tmpIsEthernetTunnel,_tmpIsIpv4Preferred,_tmpPosition,_tmpAutoTunnelApps)
          // Each mapped row is appended in the order the statement produces it.
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads the whole table in one pass with no filter and no ordering; getAllFlow is the ordered
   * counterpart that can also be observed.
   */
  public override suspend fun getAll(): List<TunnelConfig> {
    val _sql: String = "SELECT * FROM TunnelConfig"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWgQuick: Int = getColumnIndexOrThrow(_stmt, "wg_quick")
        val _columnIndexOfTunnelNetworks: Int = getColumnIndexOrThrow(_stmt, "tunnel_networks")
        val _columnIndexOfIsMobileDataTunnel: Int = getColumnIndexOrThrow(_stmt, "is_mobile_data_tunnel")
        val _columnIndexOfIsPrimaryTunnel: Int = getColumnIndexOrThrow(_stmt, "is_primary_tunnel")
        val _columnIndexOfAmQuick: Int = getColumnIndexOrThrow(_stmt, "am_quick")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_Active")
        val _columnIndexOfRestartOnPingFailure: Int = getColumnIndexOrThrow(_stmt, "restart_on_ping_failure")
        val _columnIndexOfPingTarget: Int = getColumnIndexOrThrow(_stmt, "ping_target")
        val _columnIndexOfIsEthernetTunnel: Int = getColumnIndexOrThrow(_stmt, "is_ethernet_tunnel")
        val _columnIndexOfIsIpv4Preferred: Int = getColumnIndexOrThrow(_stmt, "is_ipv4_preferred")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfAutoTunnelApps: Int = getColumnIndexOrThrow(_stmt, "auto_tunnel_apps")
        // Starts empty, so an empty table gives an empty list rather than null.
        val _result: MutableList<TunnelConfig> = mutableListOf()
        while (_stmt.step()) {
          val _item: TunnelConfig
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWgQuick: String
          _tmpWgQuick = _stmt.getText(_columnIndexOfWgQuick)
          val _tmpTunnelNetworks: Set<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfTunnelNetworks)
          _tmpTunnelNetworks = databaseConverters.stringToSet(_tmp)
          val _tmpIsMobileDataTunnel: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMobileDataTunnel).toInt()
          _tmpIsMobileDataTunnel = _tmp_1 != 0
          val _tmpIsPrimaryTunnel: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsPrimaryTunnel).toInt()
          _tmpIsPrimaryTunnel = _tmp_2 != 0
          val _tmpAmQuick: String?
          _tmpAmQuick = _stmt.getText(_columnIndexOfAmQuick)
          val _tmpIsActive: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_3 != 0
          val _tmpRestartOnPingFailure: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRestartOnPingFailure).toInt()
          _tmpRestartOnPingFailure = _tmp_4 != 0
          val _tmpPingTarget: String?
          if (_stmt.isNull(_columnIndexOfPingTarget)) {
            _tmpPingTarget = null
          } else {
            _tmpPingTarget = _stmt.getText(_columnIndexOfPingTarget)
          }
          val _tmpIsEthernetTunnel: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsEthernetTunnel).toInt()
          _tmpIsEthernetTunnel = _tmp_5 != 0
          val _tmpIsIpv4Preferred: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsIpv4Preferred).toInt()
          _tmpIsIpv4Preferred = _tmp_6 != 0
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpAutoTunnelApps: Set<String>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfAutoTunnelApps)
          _tmpAutoTunnelApps = databaseConverters.stringToSet(_tmp_7)
          _item =
              TunnelConfig(_tmpId,_tmpName,_tmpWgQuick,_tmpTunnelNetworks,_tmpIsMobileDataTunnel,_tmpIsPrimaryTunnel,_tmpAmQuick,_tmpIsActive,_tmpRestartOnPingFailure,_tmpPingTarget,_tmpIsEthernetTunnel,_tmpIsIpv4Preferred,_tmpPosition,_tmpAutoTunnelApps)
          _result.add(_item)
        }
        // The finished list is what performSuspending returns.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the number of rows in the table as a Long.
   */
  public override suspend fun count(): Long {
    // 'id' in quotes is a string literal, a non-null constant, so COUNT counts every row of the
    // table; three rows, for example, give 3.
    val _sql: String = "SELECT COUNT('id') FROM TunnelConfig"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long
        // An aggregate with no GROUP BY yields one row even on an empty table, where the value is
        // 0; the else branch gives 0 as well if no row came back.
        if (_stmt.step()) {
          val _tmp: Long
          // The result has only one column, so it is read at index 0 without a name lookup.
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
   * Matches on the text made by setToString, not on single set members, so it returns every row
   * whose stored network text contains the given name anywhere.
   */
  public override suspend fun findByTunnelNetworkName(name: String): List<TunnelConfig> {
    // The pattern is built in SQL as '%' then name then '%'. With name home, text containing home2
    // or myhome matches too; LIKE ignores ASCII letter case by default, and a % or _ inside name
    // acts as a wildcard. An empty name gives '%%', which matches every row whose tunnel_networks
    // is not NULL.
    val _sql: String = "SELECT * FROM TunnelConfig WHERE tunnel_networks LIKE '%' || ? || '%'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The name is bound as a parameter and only joined to the wildcards inside SQLite.
        _stmt.bindText(_argIndex, name)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWgQuick: Int = getColumnIndexOrThrow(_stmt, "wg_quick")
        val _columnIndexOfTunnelNetworks: Int = getColumnIndexOrThrow(_stmt, "tunnel_networks")
        val _columnIndexOfIsMobileDataTunnel: Int = getColumnIndexOrThrow(_stmt, "is_mobile_data_tunnel")
        val _columnIndexOfIsPrimaryTunnel: Int = getColumnIndexOrThrow(_stmt, "is_primary_tunnel")
        val _columnIndexOfAmQuick: Int = getColumnIndexOrThrow(_stmt, "am_quick")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_Active")
        val _columnIndexOfRestartOnPingFailure: Int = getColumnIndexOrThrow(_stmt, "restart_on_ping_failure")
        val _columnIndexOfPingTarget: Int = getColumnIndexOrThrow(_stmt, "ping_target")
        val _columnIndexOfIsEthernetTunnel: Int = getColumnIndexOrThrow(_stmt, "is_ethernet_tunnel")
        val _columnIndexOfIsIpv4Preferred: Int = getColumnIndexOrThrow(_stmt, "is_ipv4_preferred")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfAutoTunnelApps: Int = getColumnIndexOrThrow(_stmt, "auto_tunnel_apps")
        val _result: MutableList<TunnelConfig> = mutableListOf()
        // Each row whose text matched becomes one item; with no ORDER BY the order is not fixed.
        while (_stmt.step()) {
          val _item: TunnelConfig
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWgQuick: String
          _tmpWgQuick = _stmt.getText(_columnIndexOfWgQuick)
          val _tmpTunnelNetworks: Set<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfTunnelNetworks)
          _tmpTunnelNetworks = databaseConverters.stringToSet(_tmp)
          val _tmpIsMobileDataTunnel: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMobileDataTunnel).toInt()
          _tmpIsMobileDataTunnel = _tmp_1 != 0
          val _tmpIsPrimaryTunnel: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsPrimaryTunnel).toInt()
          _tmpIsPrimaryTunnel = _tmp_2 != 0
          val _tmpAmQuick: String?
          _tmpAmQuick = _stmt.getText(_columnIndexOfAmQuick)
          val _tmpIsActive: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_3 != 0
          val _tmpRestartOnPingFailure: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRestartOnPingFailure).toInt()
          _tmpRestartOnPingFailure = _tmp_4 != 0
          val _tmpPingTarget: String?
          if (_stmt.isNull(_columnIndexOfPingTarget)) {
            _tmpPingTarget = null
          } else {
            _tmpPingTarget = _stmt.getText(_columnIndexOfPingTarget)
          }
          val _tmpIsEthernetTunnel: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsEthernetTunnel).toInt()
          _tmpIsEthernetTunnel = _tmp_5 != 0
          val _tmpIsIpv4Preferred: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsIpv4Preferred).toInt()
          _tmpIsIpv4Preferred = _tmp_6 != 0
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpAutoTunnelApps: Set<String>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfAutoTunnelApps)
          _tmpAutoTunnelApps = databaseConverters.stringToSet(_tmp_7)
          _item =
              TunnelConfig(_tmpId,_tmpName,_tmpWgQuick,_tmpTunnelNetworks,_tmpIsMobileDataTunnel,_tmpIsPrimaryTunnel,_tmpAmQuick,_tmpIsActive,_tmpRestartOnPingFailure,_tmpPingTarget,_tmpIsEthernetTunnel,_tmpIsIpv4Preferred,_tmpPosition,_tmpAutoTunnelApps)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row flagged primary as a list, so more than one such row shows up here;
   * resetPrimaryTunnel clears the flag on all of them.
   */
  public override suspend fun findByPrimary(): List<TunnelConfig> {
    // TUNNELCONFIG in upper case names the same table, because SQLite matches table names without
    // regard to case.
    val _sql: String = "SELECT * FROM TUNNELCONFIG WHERE is_primary_tunnel=1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWgQuick: Int = getColumnIndexOrThrow(_stmt, "wg_quick")
        val _columnIndexOfTunnelNetworks: Int = getColumnIndexOrThrow(_stmt, "tunnel_networks")
        val _columnIndexOfIsMobileDataTunnel: Int = getColumnIndexOrThrow(_stmt, "is_mobile_data_tunnel")
        val _columnIndexOfIsPrimaryTunnel: Int = getColumnIndexOrThrow(_stmt, "is_primary_tunnel")
        val _columnIndexOfAmQuick: Int = getColumnIndexOrThrow(_stmt, "am_quick")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_Active")
        val _columnIndexOfRestartOnPingFailure: Int = getColumnIndexOrThrow(_stmt, "restart_on_ping_failure")
        val _columnIndexOfPingTarget: Int = getColumnIndexOrThrow(_stmt, "ping_target")
        val _columnIndexOfIsEthernetTunnel: Int = getColumnIndexOrThrow(_stmt, "is_ethernet_tunnel")
        val _columnIndexOfIsIpv4Preferred: Int = getColumnIndexOrThrow(_stmt, "is_ipv4_preferred")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfAutoTunnelApps: Int = getColumnIndexOrThrow(_stmt, "auto_tunnel_apps")
        val _result: MutableList<TunnelConfig> = mutableListOf()
        while (_stmt.step()) {
          val _item: TunnelConfig
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWgQuick: String
          _tmpWgQuick = _stmt.getText(_columnIndexOfWgQuick)
          val _tmpTunnelNetworks: Set<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfTunnelNetworks)
          _tmpTunnelNetworks = databaseConverters.stringToSet(_tmp)
          val _tmpIsMobileDataTunnel: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMobileDataTunnel).toInt()
          _tmpIsMobileDataTunnel = _tmp_1 != 0
          val _tmpIsPrimaryTunnel: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsPrimaryTunnel).toInt()
          // Only rows holding 1 pass the filter, so every item built here has isPrimaryTunnel
          // true.
          _tmpIsPrimaryTunnel = _tmp_2 != 0
          val _tmpAmQuick: String?
          _tmpAmQuick = _stmt.getText(_columnIndexOfAmQuick)
          val _tmpIsActive: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_3 != 0
          val _tmpRestartOnPingFailure: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRestartOnPingFailure).toInt()
          _tmpRestartOnPingFailure = _tmp_4 != 0
          val _tmpPingTarget: String?
          if (_stmt.isNull(_columnIndexOfPingTarget)) {
            _tmpPingTarget = null
          } else {
            _tmpPingTarget = _stmt.getText(_columnIndexOfPingTarget)
          }
          val _tmpIsEthernetTunnel: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsEthernetTunnel).toInt()
          _tmpIsEthernetTunnel = _tmp_5 != 0
          val _tmpIsIpv4Preferred: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsIpv4Preferred).toInt()
          _tmpIsIpv4Preferred = _tmp_6 != 0
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpAutoTunnelApps: Set<String>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfAutoTunnelApps)
          _tmpAutoTunnelApps = databaseConverters.stringToSet(_tmp_7)
          _item =
              TunnelConfig(_tmpId,_tmpName,_tmpWgQuick,_tmpTunnelNetworks,_tmpIsMobileDataTunnel,_tmpIsPrimaryTunnel,_tmpAmQuick,_tmpIsActive,_tmpRestartOnPingFailure,_tmpPingTarget,_tmpIsEthernetTunnel,_tmpIsIpv4Preferred,_tmpPosition,_tmpAutoTunnelApps)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same as findByPrimary but filters on is_mobile_data_tunnel=1; rows that store a value other
   * than 1 in that column are not returned.
   */
  public override suspend fun findByMobileDataTunnel(): List<TunnelConfig> {
    val _sql: String = "SELECT * FROM TUNNELCONFIG WHERE is_mobile_data_tunnel=1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWgQuick: Int = getColumnIndexOrThrow(_stmt, "wg_quick")
        val _columnIndexOfTunnelNetworks: Int = getColumnIndexOrThrow(_stmt, "tunnel_networks")
        val _columnIndexOfIsMobileDataTunnel: Int = getColumnIndexOrThrow(_stmt, "is_mobile_data_tunnel")
        val _columnIndexOfIsPrimaryTunnel: Int = getColumnIndexOrThrow(_stmt, "is_primary_tunnel")
        val _columnIndexOfAmQuick: Int = getColumnIndexOrThrow(_stmt, "am_quick")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_Active")
        val _columnIndexOfRestartOnPingFailure: Int = getColumnIndexOrThrow(_stmt, "restart_on_ping_failure")
        val _columnIndexOfPingTarget: Int = getColumnIndexOrThrow(_stmt, "ping_target")
        val _columnIndexOfIsEthernetTunnel: Int = getColumnIndexOrThrow(_stmt, "is_ethernet_tunnel")
        val _columnIndexOfIsIpv4Preferred: Int = getColumnIndexOrThrow(_stmt, "is_ipv4_preferred")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfAutoTunnelApps: Int = getColumnIndexOrThrow(_stmt, "auto_tunnel_apps")
        val _result: MutableList<TunnelConfig> = mutableListOf()
        while (_stmt.step()) {
          val _item: TunnelConfig
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWgQuick: String
          _tmpWgQuick = _stmt.getText(_columnIndexOfWgQuick)
          val _tmpTunnelNetworks: Set<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfTunnelNetworks)
          _tmpTunnelNetworks = databaseConverters.stringToSet(_tmp)
          val _tmpIsMobileDataTunnel: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMobileDataTunnel).toInt()
          // Every item returned here has isMobileDataTunnel true, since only rows holding 1 get
          // this far.
          _tmpIsMobileDataTunnel = _tmp_1 != 0
          val _tmpIsPrimaryTunnel: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsPrimaryTunnel).toInt()
          _tmpIsPrimaryTunnel = _tmp_2 != 0
          val _tmpAmQuick: String?
          _tmpAmQuick = _stmt.getText(_columnIndexOfAmQuick)
          val _tmpIsActive: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_3 != 0
          val _tmpRestartOnPingFailure: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRestartOnPingFailure).toInt()
          _tmpRestartOnPingFailure = _tmp_4 != 0
          val _tmpPingTarget: String?
          if (_stmt.isNull(_columnIndexOfPingTarget)) {
            _tmpPingTarget = null
          } else {
            _tmpPingTarget = _stmt.getText(_columnIndexOfPingTarget)
          }
          val _tmpIsEthernetTunnel: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsEthernetTunnel).toInt()
          _tmpIsEthernetTunnel = _tmp_5 != 0
          val _tmpIsIpv4Preferred: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsIpv4Preferred).toInt()
          _tmpIsIpv4Preferred = _tmp_6 != 0
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpAutoTunnelApps: Set<String>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfAutoTunnelApps)
          _tmpAutoTunnelApps = databaseConverters.stringToSet(_tmp_7)
          _item =
              TunnelConfig(_tmpId,_tmpName,_tmpWgQuick,_tmpTunnelNetworks,_tmpIsMobileDataTunnel,_tmpIsPrimaryTunnel,_tmpAmQuick,_tmpIsActive,_tmpRestartOnPingFailure,_tmpPingTarget,_tmpIsEthernetTunnel,_tmpIsIpv4Preferred,_tmpPosition,_tmpAutoTunnelApps)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Picks one tunnel: a primary one if there is any, otherwise the one with the lowest position;
   * it returns null only when the table is empty.
   */
  public override suspend fun getDefaultTunnel(): TunnelConfig? {
    // The CASE gives primary rows key 0 and all others key 1, then position breaks ties. With A
    // (not primary, position 0), B (primary, position 4) and C (primary, position 2) the order is
    // C, B, A and LIMIT 1 returns C; with no primary row at all, A wins on position 0.
    val _sql: String =
        "\n    SELECT * FROM TunnelConfig \n    ORDER BY \n        CASE WHEN is_primary_tunnel = 1 THEN 0 ELSE 1 END, \n        position ASC \n    LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWgQuick: Int = getColumnIndexOrThrow(_stmt, "wg_quick")
        val _columnIndexOfTunnelNetworks: Int = getColumnIndexOrThrow(_stmt, "tunnel_networks")
        val _columnIndexOfIsMobileDataTunnel: Int = getColumnIndexOrThrow(_stmt, "is_mobile_data_tunnel")
        val _columnIndexOfIsPrimaryTunnel: Int = getColumnIndexOrThrow(_stmt, "is_primary_tunnel")
        val _columnIndexOfAmQuick: Int = getColumnIndexOrThrow(_stmt, "am_quick")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_Active")
        val _columnIndexOfRestartOnPingFailure: Int = getColumnIndexOrThrow(_stmt, "restart_on_ping_failure")
        val _columnIndexOfPingTarget: Int = getColumnIndexOrThrow(_stmt, "ping_target")
        val _columnIndexOfIsEthernetTunnel: Int = getColumnIndexOrThrow(_stmt, "is_ethernet_tunnel")
        val _columnIndexOfIsIpv4Preferred: Int = getColumnIndexOrThrow(_stmt, "is_ipv4_preferred")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfAutoTunnelApps: Int = getColumnIndexOrThrow(_stmt, "auto_tunnel_apps")
        // LIMIT 1 means at most one row, so a single step() is enough.
        val _result: TunnelConfig?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWgQuick: String
          _tmpWgQuick = _stmt.getText(_columnIndexOfWgQuick)
          val _tmpTunnelNetworks: Set<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfTunnelNetworks)
          _tmpTunnelNetworks = databaseConverters.stringToSet(_tmp)
          val _tmpIsMobileDataTunnel: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMobileDataTunnel).toInt()
          _tmpIsMobileDataTunnel = _tmp_1 != 0
          val _tmpIsPrimaryTunnel: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsPrimaryTunnel).toInt()
          _tmpIsPrimaryTunnel = _tmp_2 != 0
          val _tmpAmQuick: String?
          _tmpAmQuick = _stmt.getText(_columnIndexOfAmQuick)
          val _tmpIsActive: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_3 != 0
          val _tmpRestartOnPingFailure: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRestartOnPingFailure).toInt()
          _tmpRestartOnPingFailure = _tmp_4 != 0
          val _tmpPingTarget: String?
          if (_stmt.isNull(_columnIndexOfPingTarget)) {
            _tmpPingTarget = null
          } else {
            _tmpPingTarget = _stmt.getText(_columnIndexOfPingTarget)
          }
          val _tmpIsEthernetTunnel: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsEthernetTunnel).toInt()
          _tmpIsEthernetTunnel = _tmp_5 != 0
          val _tmpIsIpv4Preferred: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsIpv4Preferred).toInt()
          _tmpIsIpv4Preferred = _tmp_6 != 0
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpAutoTunnelApps: Set<String>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfAutoTunnelApps)
          _tmpAutoTunnelApps = databaseConverters.stringToSet(_tmp_7)
          _result =
              TunnelConfig(_tmpId,_tmpName,_tmpWgQuick,_tmpTunnelNetworks,_tmpIsMobileDataTunnel,_tmpIsPrimaryTunnel,_tmpAmQuick,_tmpIsActive,_tmpRestartOnPingFailure,_tmpPingTarget,_tmpIsEthernetTunnel,_tmpIsIpv4Preferred,_tmpPosition,_tmpAutoTunnelApps)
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
   * Like getDefaultTunnel, but a tunnel already marked active is preferred over the primary one.
   */
  public override suspend fun getStartTunnel(): TunnelConfig? {
    // Keys are 0 for active, else 1 for primary, else 2, then position; the active test comes
    // first, so an active primary row gets 0. With A (active, position 5), B (primary, position 0)
    // and C (neither, position 1) the order is A, B, C and A is returned; with no active row B is
    // returned; with neither flag set anywhere the lowest position wins.
    val _sql: String =
        "\n    SELECT * FROM TunnelConfig \n    ORDER BY \n        CASE WHEN is_Active = 1 THEN 0 \n             WHEN is_primary_tunnel = 1 THEN 1 \n             ELSE 2 END, \n        position ASC \n    LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWgQuick: Int = getColumnIndexOrThrow(_stmt, "wg_quick")
        val _columnIndexOfTunnelNetworks: Int = getColumnIndexOrThrow(_stmt, "tunnel_networks")
        val _columnIndexOfIsMobileDataTunnel: Int = getColumnIndexOrThrow(_stmt, "is_mobile_data_tunnel")
        val _columnIndexOfIsPrimaryTunnel: Int = getColumnIndexOrThrow(_stmt, "is_primary_tunnel")
        val _columnIndexOfAmQuick: Int = getColumnIndexOrThrow(_stmt, "am_quick")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_Active")
        val _columnIndexOfRestartOnPingFailure: Int = getColumnIndexOrThrow(_stmt, "restart_on_ping_failure")
        val _columnIndexOfPingTarget: Int = getColumnIndexOrThrow(_stmt, "ping_target")
        val _columnIndexOfIsEthernetTunnel: Int = getColumnIndexOrThrow(_stmt, "is_ethernet_tunnel")
        val _columnIndexOfIsIpv4Preferred: Int = getColumnIndexOrThrow(_stmt, "is_ipv4_preferred")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfAutoTunnelApps: Int = getColumnIndexOrThrow(_stmt, "auto_tunnel_apps")
        val _result: TunnelConfig?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWgQuick: String
          _tmpWgQuick = _stmt.getText(_columnIndexOfWgQuick)
          val _tmpTunnelNetworks: Set<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfTunnelNetworks)
          _tmpTunnelNetworks = databaseConverters.stringToSet(_tmp)
          val _tmpIsMobileDataTunnel: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMobileDataTunnel).toInt()
          _tmpIsMobileDataTunnel = _tmp_1 != 0
          val _tmpIsPrimaryTunnel: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsPrimaryTunnel).toInt()
          _tmpIsPrimaryTunnel = _tmp_2 != 0
          val _tmpAmQuick: String?
          _tmpAmQuick = _stmt.getText(_columnIndexOfAmQuick)
          val _tmpIsActive: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_3 != 0
          val _tmpRestartOnPingFailure: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRestartOnPingFailure).toInt()
          _tmpRestartOnPingFailure = _tmp_4 != 0
          val _tmpPingTarget: String?
          if (_stmt.isNull(_columnIndexOfPingTarget)) {
            _tmpPingTarget = null
          } else {
            _tmpPingTarget = _stmt.getText(_columnIndexOfPingTarget)
          }
          val _tmpIsEthernetTunnel: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsEthernetTunnel).toInt()
          _tmpIsEthernetTunnel = _tmp_5 != 0
          val _tmpIsIpv4Preferred: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsIpv4Preferred).toInt()
          _tmpIsIpv4Preferred = _tmp_6 != 0
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpAutoTunnelApps: Set<String>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfAutoTunnelApps)
          _tmpAutoTunnelApps = databaseConverters.stringToSet(_tmp_7)
          _result =
              TunnelConfig(_tmpId,_tmpName,_tmpWgQuick,_tmpTunnelNetworks,_tmpIsMobileDataTunnel,_tmpIsPrimaryTunnel,_tmpAmQuick,_tmpIsActive,_tmpRestartOnPingFailure,_tmpPingTarget,_tmpIsEthernetTunnel,_tmpIsIpv4Preferred,_tmpPosition,_tmpAutoTunnelApps)
        } else {
          // Reached only on an empty table, since the CASE keeps every row in the ordering and
          // LIMIT 1 returns one whenever any exist.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow instead of suspending: collecting it runs the query and emits the list, then
   * runs it again and emits a new list whenever Room's invalidation tracker reports a change to
   * the named table.
   */
  public override fun getAllFlow(): Flow<List<TunnelConfig>> {
    // Sorted by position ascending, unlike getAll; rows with equal position have no fixed order
    // among themselves.
    val _sql: String = "SELECT * FROM tunnelconfig ORDER BY position"
    // false means each run happens without a transaction; the array names the table whose writes
    // trigger a new run, including writes made by save, delete and the reset methods of this
    // class.
    return createFlow(__db, false, arrayOf("tunnelconfig")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWgQuick: Int = getColumnIndexOrThrow(_stmt, "wg_quick")
        val _columnIndexOfTunnelNetworks: Int = getColumnIndexOrThrow(_stmt, "tunnel_networks")
        val _columnIndexOfIsMobileDataTunnel: Int = getColumnIndexOrThrow(_stmt, "is_mobile_data_tunnel")
        val _columnIndexOfIsPrimaryTunnel: Int = getColumnIndexOrThrow(_stmt, "is_primary_tunnel")
        val _columnIndexOfAmQuick: Int = getColumnIndexOrThrow(_stmt, "am_quick")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_Active")
        val _columnIndexOfRestartOnPingFailure: Int = getColumnIndexOrThrow(_stmt, "restart_on_ping_failure")
        val _columnIndexOfPingTarget: Int = getColumnIndexOrThrow(_stmt, "ping_target")
        val _columnIndexOfIsEthernetTunnel: Int = getColumnIndexOrThrow(_stmt, "is_ethernet_tunnel")
        val _columnIndexOfIsIpv4Preferred: Int = getColumnIndexOrThrow(_stmt, "is_ipv4_preferred")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfAutoTunnelApps: Int = getColumnIndexOrThrow(_stmt, "auto_tunnel_apps")
        val _result: MutableList<TunnelConfig> = mutableListOf()
        while (_stmt.step()) {
          val _item: TunnelConfig
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWgQuick: String
          _tmpWgQuick = _stmt.getText(_columnIndexOfWgQuick)
          val _tmpTunnelNetworks: Set<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfTunnelNetworks)
          _tmpTunnelNetworks = databaseConverters.stringToSet(_tmp)
          val _tmpIsMobileDataTunnel: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMobileDataTunnel).toInt()
          _tmpIsMobileDataTunnel = _tmp_1 != 0
          val _tmpIsPrimaryTunnel: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsPrimaryTunnel).toInt()
          _tmpIsPrimaryTunnel = _tmp_2 != 0
          val _tmpAmQuick: String?
          _tmpAmQuick = _stmt.getText(_columnIndexOfAmQuick)
          val _tmpIsActive: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_3 != 0
          val _tmpRestartOnPingFailure: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRestartOnPingFailure).toInt()
          _tmpRestartOnPingFailure = _tmp_4 != 0
          val _tmpPingTarget: String?
          if (_stmt.isNull(_columnIndexOfPingTarget)) {
            _tmpPingTarget = null
          } else {
            _tmpPingTarget = _stmt.getText(_columnIndexOfPingTarget)
          }
          val _tmpIsEthernetTunnel: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsEthernetTunnel).toInt()
          _tmpIsEthernetTunnel = _tmp_5 != 0
          val _tmpIsIpv4Preferred: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsIpv4Preferred).toInt()
          _tmpIsIpv4Preferred = _tmp_6 != 0
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpAutoTunnelApps: Set<String>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfAutoTunnelApps)
          _tmpAutoTunnelApps = databaseConverters.stringToSet(_tmp_7)
          _item =
              TunnelConfig(_tmpId,_tmpName,_tmpWgQuick,_tmpTunnelNetworks,_tmpIsMobileDataTunnel,_tmpIsPrimaryTunnel,_tmpAmQuick,_tmpIsActive,_tmpRestartOnPingFailure,_tmpPingTarget,_tmpIsEthernetTunnel,_tmpIsIpv4Preferred,_tmpPosition,_tmpAutoTunnelApps)
          _result.add(_item)
        }
        // Each run builds a fresh list, so a list already emitted is not changed by later writes.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears the active flag in one statement inside a write transaction; no row is removed and no
   * other column changes.
   */
  public override suspend fun resetActiveTunnels() {
    // The WHERE clause limits the update to rows holding exactly 1, so rows already at 0 are not
    // touched, and rows with any other nonzero value, which the readers treat as true, keep that
    // value.
    val _sql: String = "UPDATE TunnelConfig SET is_Active = 0 WHERE is_Active = 1"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // An UPDATE returns no rows, so one step() runs it to completion; the number of changed
        // rows is not reported.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears is_primary_tunnel on every row holding 1; afterwards getDefaultTunnel orders by
   * position alone until some row is saved as primary again.
   */
  public override suspend fun resetPrimaryTunnel() {
    val _sql: String = "UPDATE TunnelConfig SET is_primary_tunnel = 0 WHERE is_primary_tunnel =1"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears is_mobile_data_tunnel on every row holding 1, so findByMobileDataTunnel returns an
   * empty list until a row is saved with the flag set.
   */
  public override suspend fun resetMobileDataTunnel() {
    val _sql: String = "UPDATE TunnelConfig SET is_mobile_data_tunnel = 0 WHERE is_mobile_data_tunnel =1"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears is_ethernet_tunnel on every row holding 1, with the same write transaction and single
   * step as the other reset methods.
   */
  public override suspend fun resetEthernetTunnel() {
    val _sql: String = "UPDATE TunnelConfig SET is_ethernet_tunnel = 0 WHERE is_ethernet_tunnel =1"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because no converter has to be passed in from outside: DatabaseConverters is built by
     * this class itself in the databaseConverters field.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
