package com.norlefen.wgt.domain.repository

import com.norlefen.wgt.data.entity.Settings
import kotlinx.coroutines.flow.Flow

interface GeneralSettingRepository {
    /** The settings row; emits again on every change. */
    val flow: Flow<Settings>

    suspend fun getSettings(): Settings

    suspend fun save(settings: Settings)

    /**
     * Sets the auto-tunnel flag alone; save takes the whole settings row.
     */
    suspend fun updateAutoTunnelEnabled(enabled: Boolean)
}
