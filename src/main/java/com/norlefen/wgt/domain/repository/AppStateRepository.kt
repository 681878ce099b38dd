/*
 * Declares the store of app-wide preferences: a stream of AppState to observe, a one-shot read,
 * and one suspending setter per preference, including the global split-tunnel option and its
 * packages.
 */
package com.norlefen.wgt.domain.repository

import com.norlefen.wgt.domain.model.AppState
import kotlinx.coroutines.flow.Flow

interface AppStateRepository {
    val flow: Flow<AppState>

    suspend fun getAppState(): AppState

    suspend fun setPinLockEnabled(enabled: Boolean)

    suspend fun setPinHash(hash: String)

    suspend fun setShowDetailedPingStats(show: Boolean)

    suspend fun setLocale(localeTag: String)

    suspend fun setTheme(theme: String)

    suspend fun setRemoteControlEnabled(enabled: Boolean)

    suspend fun setRemoteKey(key: String)

    suspend fun setGlobalSplitTunnel(option: String, packageNames: Set<String>)
}
