package com.norlefen.wgt.domain.repository

import com.norlefen.wgt.data.entity.ProxySettings
import kotlinx.coroutines.flow.Flow

interface ProxySettingsRepository {
    /** The saved proxy settings, or the defaults while none are saved. */
    val flow: Flow<ProxySettings>

    suspend fun get(): ProxySettings

    /**
     * Inserts the row when none is saved yet, otherwise replaces it.
     */
    suspend fun upsert(proxySettings: ProxySettings)
}
