/*
 * Room DAO for proxy_settings used as a one-row table: upsert replaces on key conflict, and both
 * reads return the first row or null.
 */
package com.norlefen.wgt.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norlefen.wgt.data.entity.ProxySettings
import kotlinx.coroutines.flow.Flow

@Dao
interface ProxySettingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(t: ProxySettings)

    @Query("SELECT * FROM proxy_settings LIMIT 1")
    suspend fun get(): ProxySettings?

    @Query("SELECT * FROM proxy_settings LIMIT 1")
    fun getFlow(): Flow<ProxySettings?>
}
