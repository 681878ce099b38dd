package com.norlefen.wgt

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.norlefen.wgt.data.AppDatabase
import com.norlefen.wgt.domain.model.AppState
import com.norlefen.wgt.domain.repository.AppStateRepository
import com.norlefen.wgt.ui.LocalIsAndroidTV
import com.norlefen.wgt.ui.MainScreen
import com.norlefen.wgt.ui.screens.settings.lock.PinLockScreen
import com.norlefen.wgt.ui.theme.AppTheme
import com.norlefen.wgt.ui.theme.appTheme
import com.norlefen.wgt.util.extensions.toPinHash
import com.zaneschepke.networkmonitor.NetworkMonitor
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The fields below are injected during super.onCreate, before anything in onCreate reads them.
 * attachBaseContext runs earlier and must not read them.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject lateinit var appStateRepository: AppStateRepository

    @Inject lateinit var tunnelManager: TunnelManager

    @Inject lateinit var networkMonitor: NetworkMonitor

    @Inject lateinit var appDatabase: AppDatabase

    // The app state as this activity started: its locale, theme and PIN lock.
    private lateinit var startState: AppState

    /**
     * Launchers must be registered before the activity starts, so both are fields. A null uri
     * means the picker was cancelled, and nothing is written then.
     */
    private val backupLauncher =
        registerForActivityResult(ActivityResultContracts.CreateDocument(BACKUP_MIME_TYPE)) { uri ->
            if (uri != null) lifecycleScope.launch { BackupResultHandler(backupDatabase(uri), this@MainActivity).execute() }
        }

    private val restoreLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) lifecycleScope.launch { RestoreResultHandler(restoreDatabase(uri), this@MainActivity).execute() }
        }

    // The chosen locale must be in place before the resources are first read, so it is read here,
    // before the fields are injected, from the Application's repository.
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // This reads the Application's repository because this activity is not injected yet.
        // runBlocking holds the thread until the state is read.
        startState = runBlocking { (newBase.applicationContext as WireGuardAutoTunnel).appStateRepository.getAppState() }
        // With a null locale the system locale stays. Otherwise the tag, for example "de-AT",
        // becomes the override.
        startState.locale?.let { tag -> applyOverrideConfiguration(Configuration().apply { setLocale(Locale.forLanguageTag(tag)) }) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // TV devices declare the leanback feature. Screens read the answer through
        // LocalIsAndroidTV.
        val isTv = packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
        setContent {
            CompositionLocalProvider(LocalIsAndroidTV provides isTv) {
                // With the PIN lock on, the app opens on the PIN; it stays open across configuration changes.
                var isLocked by rememberSaveable { mutableStateOf(startState.isPinLockEnabled) }
                if (isLocked) {
                    AppTheme(theme = startState.appTheme) {
                        Surface(Modifier.fillMaxSize()) {
                            PinLockScreen(R.string.enter_pin) { pin ->
                                (pin.toPinHash() == startState.pinHash).also { if (it) isLocked = false }
                            }
                        }
                    }
                } else {
                    MainScreen()
                }
            }
        }
        // A new locale takes effect when the activity starts anew.
        lifecycleScope.launch {
            // Only changes of the locale get through. If the first value is the starting locale,
            // it causes no recreate.
            appStateRepository.flow.map { it.locale }.distinctUntilChanged().collect { if (it != startState.locale) recreate() }
        }
    }

    /** Lets the user pick where to save a backup: the tunnel and settings database and the app state. */
    fun performBackup() {
        // The suggested file name is the database name with ".zip" added.
        backupLauncher.launch(getString(R.string.db_name) + ".zip")
    }

    /** Lets the user pick a saved backup to replace the current database and app state with. */
    fun performRestore() {
        restoreLauncher.launch(arrayOf(BACKUP_MIME_TYPE))
    }

    // A zip of the database file and the app state's DataStore files (under datastore/). The
    // write-ahead log is moved into the database file first, so that file holds everything.
    private suspend fun backupDatabase(uri: Uri): Boolean = withContext(Dispatchers.IO) {
        try {
            appDatabase.openHelper.writableDatabase.query("PRAGMA wal_checkpoint(FULL)").use { it.moveToFirst() }
            val output = contentResolver.openOutputStream(uri) ?: throw IOException("Can't open $uri")
            val database = databaseFile()
            // A missing datastore folder makes listFiles return null, which becomes no entries, so
            // the zip then holds only the database.
            val files = mapOf(database.name to database) +
                dataStoreDir().listFiles().orEmpty().associateBy { "$DATASTORE_DIR/${it.name}" }
            ZipOutputStream(output).use { zip ->
                files.forEach { (name, file) ->
                    zip.putNextEntry(ZipEntry(name))
                    file.inputStream().use { it.copyTo(zip) }
                    zip.closeEntry()
                }
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    // The backup is read in full before anything is touched, so a failed read leaves all as it was.
    // The database is closed for good afterwards: the result handler restarts the app on success.
    private suspend fun restoreDatabase(uri: Uri): Boolean = withContext(Dispatchers.IO) {
        try {
            val input = contentResolver.openInputStream(uri) ?: throw IOException("Can't open $uri")
            val entries = ZipInputStream(input).use { zip ->
                generateSequence { zip.nextEntry }.associate { it.name to zip.readBytes() }
            }
            val database = databaseFile()
            val databaseBytes = entries[database.name]
            // copyOf pads a short array with zeros, so a file under 16 bytes fails the compare
            // instead of throwing.
            if (databaseBytes == null || !databaseBytes.copyOf(SQLITE_HEADER.size).contentEquals(SQLITE_HEADER)) {
                throw IOException("Not a backup: $uri")
            }
            // Room is closed before its file is replaced. The -wal and -shm files are removed so
            // that no old log is applied to the restored file.
            appDatabase.close()
            listOf("-wal", "-shm").forEach { File(database.path + it).delete() }
            database.writeBytes(databaseBytes)
            // Only the file name of each entry is used, so an entry can't write outside the folder.
            entries.filterKeys { it.startsWith("$DATASTORE_DIR/") }.forEach { (name, bytes) ->
                File(dataStoreDir().apply { mkdirs() }, File(name).name).writeBytes(bytes)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun databaseFile(): File = getDatabasePath(getString(R.string.db_name))

    // Where DataStore keeps its files (preferencesDataStoreFile).
    private fun dataStoreDir(): File = File(filesDir, DATASTORE_DIR)

    private companion object {
        const val BACKUP_MIME_TYPE = "application/zip"
        const val DATASTORE_DIR = "datastore"

        // Every SQLite database file starts with these 16 bytes.
        val SQLITE_HEADER = "SQLite format 3\u0000".toByteArray(Charsets.US_ASCII)
    }
}
