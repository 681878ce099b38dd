package com.norlefen.wgt.data.repository

import androidx.datastore.preferences.core.Preferences
import com.norlefen.wgt.data.DataStoreManager
import com.norlefen.wgt.domain.model.AppState
import com.norlefen.wgt.domain.repository.AppStateRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * AppState over the preferences DataStore. A new value is one key in DataStoreManager, one field in
 * AppState, one line in toAppState and one setter.
 */
class DataStoreAppStateRepository(
    private val dataStoreManager: DataStoreManager,
    ioDispatcher: CoroutineDispatcher,
) : AppStateRepository {

    // Not shared with a replay cache: a cached value could be older than a write that just returned.
    override val flow: Flow<AppState> = dataStoreManager.preferencesFlow
        .map { it.toAppState() }
        .flowOn(ioDispatcher)

    override suspend fun getAppState(): AppState = flow.first()

    override suspend fun setPinLockEnabled(enabled: Boolean) = dataStoreManager.save(DataStoreManager.pinLockEnabled, enabled)

    override suspend fun setPinHash(hash: String) = dataStoreManager.save(DataStoreManager.pinHash, hash)

    override suspend fun setShowDetailedPingStats(show: Boolean) =
        dataStoreManager.save(DataStoreManager.showDetailedPingStats, show)

    override suspend fun setLocale(localeTag: String) = dataStoreManager.save(DataStoreManager.locale, localeTag)

    override suspend fun setTheme(theme: String) = dataStoreManager.save(DataStoreManager.theme, theme)

    override suspend fun setRemoteControlEnabled(enabled: Boolean) =
        dataStoreManager.save(DataStoreManager.remoteControlEnabled, enabled)

    override suspend fun setRemoteKey(key: String) = dataStoreManager.save(DataStoreManager.remoteKey, key)

    override suspend fun setGlobalSplitTunnel(option: String, packageNames: Set<String>) {
        dataStoreManager.save(DataStoreManager.globalSplitTunnelApps, packageNames)
        dataStoreManager.save(DataStoreManager.globalSplitTunnelOption, option)
    }

    private fun Preferences.toAppState(): AppState {
        val defaults = AppState()
        return AppState(
            isPinLockEnabled = this[DataStoreManager.pinLockEnabled] ?: defaults.isPinLockEnabled,
            pinHash = this[DataStoreManager.pinHash],
            showDetailedPingStats = this[DataStoreManager.showDetailedPingStats] ?: defaults.showDetailedPingStats,
            locale = this[DataStoreManager.locale],
            theme = this[DataStoreManager.theme],
            isRemoteControlEnabled = this[DataStoreManager.remoteControlEnabled] ?: defaults.isRemoteControlEnabled,
            remoteKey = this[DataStoreManager.remoteKey],
            globalSplitTunnelOption = this[DataStoreManager.globalSplitTunnelOption],
            globalSplitTunnelApps = this[DataStoreManager.globalSplitTunnelApps] ?: defaults.globalSplitTunnelApps,
        )
    }
}
