/*
 * Shows the log reader's buffered lines to the logs screen, zips its log files into a document the
 * user picked, and clears them on request. The export's outcome goes out through the app-wide
 * snackbar stream, while deleting reports nothing.
 */
package com.norlefen.wgt.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlefen.wgt.R
import com.norlefen.wgt.domain.repository.AppStateRepository
import com.norlefen.wgt.domain.repository.GlobalEffectRepository
import com.norlefen.wgt.domain.sideeffect.GlobalSideEffect
import com.norlefen.wgt.util.FileUtils
import com.norlefen.wgt.util.StringValue
import com.zaneschepke.logcatter.LogMessage
import com.zaneschepke.logcatter.LogReader
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoggerViewModel @Inject constructor(
    private val logReader: LogReader,
    private val appStateRepository: AppStateRepository,
    private val fileUtils: FileUtils,
    private val globalEffectRepository: GlobalEffectRepository,
) : ViewModel() {

    /** The lines the app's log reader has collected, oldest first. */
    val logs: StateFlow<List<LogMessage>> = logReader.bufferedLogs

    /** Writes the collected logs as a zip to the picked [uri] and says how it went. */
    fun exportLogs(uri: Uri) = viewModelScope.launch {
        val message = try {
            // The block is handed a path for zipLogFiles to write into. Only an IOException is
            // caught; any other exception ends the coroutine with no snackbar.
            fileUtils.saveToUri(uri) { path -> logReader.zipLogFiles(path) }
            R.string.export_success
        } catch (e: IOException) {
            R.string.export_failed
        }
        globalEffectRepository.post(GlobalSideEffect.Snackbar(StringValue.StringResource(message)))
    }

    fun deleteLogs() = viewModelScope.launch {
        // Runs in viewModelScope, so a delete still under way is cancelled if the model is
        // cleared.
        logReader.deleteAndClearLogs()
    }
}
