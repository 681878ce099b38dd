package com.norlefen.wgt

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.lifecycleScope
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.norlefen.wgt.data.AppDatabase
import com.norlefen.wgt.domain.repository.AppStateRepository
import com.norlefen.wgt.ui.LocalIsAndroidTV
import com.norlefen.wgt.ui.MainScreen
import com.zaneschepke.networkmonitor.NetworkMonitor
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject lateinit var appStateRepository: AppStateRepository

    @Inject lateinit var tunnelManager: TunnelManager

    @Inject lateinit var networkMonitor: NetworkMonitor

    @Inject lateinit var appDatabase: AppDatabase

    private val backupLauncher =
        registerForActivityResult(ActivityResultContracts.CreateDocument(BACKUP_MIME_TYPE)) { uri ->
            if (uri != null) lifecycleScope.launch { BackupResultHandler(backupDatabase(uri), this@MainActivity).execute() }
        }

    private val restoreLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) lifecycleScope.launch { RestoreResultHandler(restoreDatabase(uri), this@MainActivity).execute() }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isTv = packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
        setContent {
            CompositionLocalProvider(LocalIsAndroidTV provides isTv) {
                MainScreen()
            }
        }
    }

    /** Lets the user pick where to save a copy of the tunnel and settings database. */
    fun performBackup() {
        backupLauncher.launch(getString(R.string.db_name))
    }

    /** Lets the user pick a saved database copy to replace the current database with. */
    fun performRestore() {
        restoreLauncher.launch(arrayOf(BACKUP_MIME_TYPE))
    }

    // Moves the write-ahead log into the database file first, so the one file holds everything.
    private suspend fun backupDatabase(uri: Uri): Boolean = withContext(Dispatchers.IO) {
        try {
            appDatabase.openHelper.writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close()
            val output = contentResolver.openOutputStream(uri) ?: throw IOException("Can't open $uri")
            output.use { out -> databaseFile().inputStream().use { it.copyTo(out) } }
            true
        } catch (e: Exception) {
            false
        }
    }

    // The copy is read in full before the database is touched, so a failed read leaves it as it was.
    // The database is closed for good afterwards: the result handler restarts the app on success.
    private suspend fun restoreDatabase(uri: Uri): Boolean = withContext(Dispatchers.IO) {
        try {
            val database = databaseFile()
            val copy = File(cacheDir, database.name)
            val input = contentResolver.openInputStream(uri) ?: throw IOException("Can't open $uri")
            input.use { inp -> copy.outputStream().use { inp.copyTo(it) } }
            val header = ByteArray(SQLITE_HEADER.size).also { bytes -> copy.inputStream().use { it.read(bytes) } }
            if (!header.contentEquals(SQLITE_HEADER)) {
                copy.delete()
                throw IOException("Not a database: $uri")
            }
            appDatabase.close()
            listOf("-wal", "-shm").forEach { File(database.path + it).delete() }
            copy.copyTo(database, overwrite = true)
            copy.delete()
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun databaseFile(): File = getDatabasePath(getString(R.string.db_name))

    private companion object {
        const val BACKUP_MIME_TYPE = "application/octet-stream"

        // Every SQLite database file starts with these 16 bytes.
        val SQLITE_HEADER = "SQLite format 3\u0000".toByteArray(Charsets.US_ASCII)
    }
}
