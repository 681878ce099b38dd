/*
 * Room DAO for the settings table. Saves replace on key conflict, reads can be by id, all rows or
 * flows, and one update switches the tunnel flag on every row.
 */
package com.norlefen.wgt.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norlefen.wgt.data.entity.Settings
import kotlinx.coroutines.flow.Flow

@Dao
interface SettingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(t: Settings)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAll(t: List<Settings>)

    @Delete
    suspend fun delete(t: Settings)

    @Query("SELECT * FROM settings WHERE id=:id")
    suspend fun getById(id: Long): Settings?

    @Query("SELECT * FROM settings")
    suspend fun getAll(): List<Settings>

    /**
     * Non-null Flow of the first row. It depends on a row being present, such as the one inserted
     * when the database is created.
     */
    @Query("SELECT * FROM settings LIMIT 1")
    fun getSettingsFlow(): Flow<Settings>

    @Query("SELECT * FROM settings")
    fun getAllFlow(): Flow<List<Settings>>

    /**
     * COUNT of a constant literal counts every row, whatever the id holds.
     */
    @Query("SELECT COUNT('id') FROM settings")
    suspend fun count(): Long

    /**
     * There is no WHERE clause, so every settings row is updated.
     */
    @Query("UPDATE settings SET is_tunnel_enabled = :enabled")
    suspend fun updateAutoTunnelEnabled(enabled: Boolean)
}
