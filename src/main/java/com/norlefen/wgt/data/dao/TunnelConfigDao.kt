/*
 * Room DAO for TunnelConfig rows. It covers saving with replace, deleting one or many, lookups by
 * id, name or flag, and ordered picks of a default or start tunnel. The reset queries clear a flag
 * on every row, so a caller can then set it on one tunnel.
 */
package com.norlefen.wgt.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norlefen.wgt.data.entity.TunnelConfig
import kotlinx.coroutines.flow.Flow

@Dao
interface TunnelConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(t: TunnelConfig)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAll(t: List<TunnelConfig>)

    @Delete
    suspend fun delete(t: TunnelConfig)

    /**
     * Overload that deletes each listed row in one call.
     */
    @Delete
    suspend fun delete(t: List<TunnelConfig>)

    @Query("SELECT * FROM TunnelConfig WHERE id=:id")
    suspend fun getById(id: Long): TunnelConfig?

    @Query("SELECT * FROM TunnelConfig WHERE name=:name")
    suspend fun getByName(name: String): TunnelConfig?

    @Query("SELECT * FROM TunnelConfig WHERE is_Active=1")
    suspend fun getActive(): List<TunnelConfig>

    @Query("SELECT * FROM TunnelConfig")
    suspend fun getAll(): List<TunnelConfig>

    /**
     * COUNT('id') counts a literal, so it returns the total number of rows.
     */
    @Query("SELECT COUNT('id') FROM TunnelConfig")
    suspend fun count(): Long

    /**
     * Substring match: the name "home" also matches a tunnel_networks value of "myhome2". Any % or
     * _ in the name acts as a wildcard.
     */
    @Query("SELECT * FROM TunnelConfig WHERE tunnel_networks LIKE '%' || :name || '%'")
    suspend fun findByTunnelNetworkName(name: String): List<TunnelConfig>

    @Query("SELECT * FROM TUNNELCONFIG WHERE is_primary_tunnel=1")
    suspend fun findByPrimary(): List<TunnelConfig>

    @Query("SELECT * FROM TUNNELCONFIG WHERE is_mobile_data_tunnel=1")
    suspend fun findByMobileDataTunnel(): List<TunnelConfig>

    /**
     * A primary tunnel sorts first, then rows by ascending position. With no primary, the lowest
     * position wins.
     */
    @Query(
        """
    SELECT * FROM TunnelConfig 
    ORDER BY 
        CASE WHEN is_primary_tunnel = 1 THEN 0 ELSE 1 END, 
        position ASC 
    LIMIT 1""",
    )
    suspend fun getDefaultTunnel(): TunnelConfig?

    @Query(
        """
    SELECT * FROM TunnelConfig 
    ORDER BY 
        CASE WHEN is_Active = 1 THEN 0 
             WHEN is_primary_tunnel = 1 THEN 1 
             ELSE 2 END, 
        position ASC 
    LIMIT 1""",
    )
    /**
     * The active tunnel comes first, then the primary, then position. An active tunnel at position
     * 5 beats a primary one at position 0.
     */
    suspend fun getStartTunnel(): TunnelConfig?

    @Query("SELECT * FROM tunnelconfig ORDER BY position")
    fun getAllFlow(): Flow<List<TunnelConfig>>

    /**
     * Clears the flag on all rows before one is marked again. The resets below work the same way
     * for their flags.
     */
    @Query("UPDATE TunnelConfig SET is_Active = 0 WHERE is_Active = 1")
    suspend fun resetActiveTunnels()

    @Query("UPDATE TunnelConfig SET is_primary_tunnel = 0 WHERE is_primary_tunnel =1")
    suspend fun resetPrimaryTunnel()

    @Query("UPDATE TunnelConfig SET is_mobile_data_tunnel = 0 WHERE is_mobile_data_tunnel =1")
    suspend fun resetMobileDataTunnel()

    @Query("UPDATE TunnelConfig SET is_ethernet_tunnel = 0 WHERE is_ethernet_tunnel =1")
    suspend fun resetEthernetTunnel()
}
