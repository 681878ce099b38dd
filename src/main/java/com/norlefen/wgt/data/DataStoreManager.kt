/*
 * Wraps a single Preferences DataStore kept in the app's files. Reads go through preferencesFlow
 * for live updates or get() for a one-time snapshot of one key, and writes go through save().
 * Callers pass the typed keys held in the companion object to both save() and get().
 */
package com.norlefen.wgt.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The app's preferences DataStore, in the app's files (datastore/settings.preferences_pb). */
class DataStoreManager(context: Context, ioDispatcher: CoroutineDispatcher) {

    /**
     * DataStore runs its file work in this scope on ioDispatcher. SupervisorJob keeps one failed
     * child from cancelling the scope. Only one active DataStore per file is allowed in a process,
     * so this class needs a single instance.
     */
    private val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        scope = CoroutineScope(ioDispatcher + SupervisorJob()),
        produceFile = { context.applicationContext.preferencesDataStoreFile(FILE_NAME) },
    )

    /**
     * Emits the whole Preferences snapshot again after every edit, not just the key that changed.
     */
    val preferencesFlow: Flow<Preferences> = dataStore.data

    /**
     * edit applies the change atomically and suspends until it is written to the file.
     */
    suspend fun <T> save(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }

    /**
     * first() takes the current snapshot and stops collecting. The result is null when the key has
     * never been saved.
     */
    suspend fun <T> get(key: Preferences.Key<T>): T? = dataStore.data.map { it[key] }.first()

    companion object {
        private const val FILE_NAME = "settings"

        // The strings are the stored key names, so renaming one loses the value already saved
        // under it.
        val pinLockEnabled = booleanPreferencesKey("PIN_LOCK_ENABLED")
        val pinHash = stringPreferencesKey("PIN_HASH")
        val showDetailedPingStats = booleanPreferencesKey("SHOW_DETAILED_PING_STATS")
        val locale = stringPreferencesKey("LOCALE")
        val theme = stringPreferencesKey("THEME")
        val remoteControlEnabled = booleanPreferencesKey("REMOTE_CONTROL_ENABLED")
        val remoteKey = stringPreferencesKey("REMOTE_KEY")
        val globalSplitTunnelOption = stringPreferencesKey("GLOBAL_SPLIT_TUNNEL_OPTION")
        val globalSplitTunnelApps = stringSetPreferencesKey("GLOBAL_SPLIT_TUNNEL_APPS")
    }
}
