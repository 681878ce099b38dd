package com.norlefen.wgt.domain.repository

import com.norlefen.wgt.data.entity.TunnelConfig
import kotlinx.coroutines.flow.Flow

interface TunnelRepository {
    /** All tunnels ordered by position; emits again on every change. */
    val flow: Flow<List<TunnelConfig>>

    suspend fun getAll(): List<TunnelConfig>

    /** Inserts a tunnel with id 0 as a new row; replaces the row of any other id. */
    suspend fun save(tunnelConfig: TunnelConfig)

    suspend fun saveAll(tunnelConfigList: List<TunnelConfig>)

    suspend fun delete(tunnelConfig: TunnelConfig)

    /**
     * Null when no tunnel has this id.
     */
    suspend fun getById(id: Int): TunnelConfig?

    suspend fun getByName(name: String): TunnelConfig?

    /** The primary tunnel, else the first by position. */
    suspend fun getDefaultTunnel(): TunnelConfig?

    /** The active tunnel, else the primary one, else the first by position. */
    suspend fun getStartTunnel(): TunnelConfig?

    /** Clears the primary flag on all tunnels, then sets it on this one (null: clear only). */
    suspend fun updatePrimaryTunnel(tunnelConfig: TunnelConfig?)

    /** Clears the mobile-data flag on all tunnels, then sets it on this one (null: clear only). */
    suspend fun updateMobileDataTunnel(tunnelConfig: TunnelConfig?)

    /** Clears the ethernet flag on all tunnels, then sets it on this one (null: clear only). */
    suspend fun updateEthernetTunnel(tunnelConfig: TunnelConfig?)

    suspend fun count(): Int

    /**
     * The tunnels marked active; getStartTunnel prefers these over the primary one.
     */
    suspend fun getActive(): List<TunnelConfig>

    /**
     * A list, though updateMobileDataTunnel leaves at most one flagged tunnel; empty when none is
     * set.
     */
    suspend fun findByMobileDataTunnel(): List<TunnelConfig>

    /**
     * Likewise at most one entry after updatePrimaryTunnel; empty when no tunnel is primary.
     */
    suspend fun findPrimary(): List<TunnelConfig>
}
