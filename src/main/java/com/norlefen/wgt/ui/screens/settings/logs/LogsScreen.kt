/*
 * Shows the log lines from the logger model in a lazy list that jumps to the newest entry whenever
 * the count changes, with a floating button that opens a sheet of actions. Export goes through the
 * system's create-document picker and hands the chosen location to the model; delete calls the
 * model directly.
 */
package com.norlefen.wgt.ui.screens.settings.logs

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norlefen.wgt.R
import com.norlefen.wgt.ui.screens.settings.logs.components.LogsBottomSheet
import com.norlefen.wgt.viewmodel.LoggerViewModel
import com.zaneschepke.logcatter.LogLevel

/**
 * The collected log lines, newest last, each with its time, level and tag; the button opens the
 * export/delete sheet.
 */
@Composable
fun LogsScreen(viewModel: LoggerViewModel = hiltViewModel()) {
    val logs by viewModel.logs.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    // Plain remember, so the sheet closes if the activity is recreated.
    var showSheet by remember { mutableStateOf(false) }
    // Asks for a new document of ZIP_TYPE; a cancelled picker yields a null uri, and then nothing
    // is exported.
    val exportPicker = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument(ZIP_TYPE)) { uri ->
        uri?.let(viewModel::exportLogs)
    }

    // Follows the newest line as lines come in.
    LaunchedEffect(logs.size) {
        // Keyed on the count alone, so a change that keeps the same number of lines does not
        // scroll; scrollToItem jumps without animation.
        if (logs.isNotEmpty()) listState.scrollToItem(logs.lastIndex)
    }

    Box(Modifier.fillMaxSize()) {
        // With no lines, the list is left out of composition and a placeholder is centred instead.
        if (logs.isEmpty()) {
            Text(stringResource(R.string.nothing_here_yet), Modifier.align(Alignment.Center))
        } else {
            // The 88 dp bottom padding lets the last line scroll above the floating button, which
            // takes 56 dp plus 16 dp of padding.
            LazyColumn(
                state = listState,
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 8.dp, end = 8.dp, top = 8.dp, bottom = 88.dp),
            ) {
                // Items have no key, so they are tracked by position.
                items(logs) { log ->
                    val levelColor = log.level.color()
                    Text(
                        text = buildAnnotatedString {
                            append(log.time)
                            append(' ')
                            withStyle(SpanStyle(color = levelColor, fontWeight = FontWeight.Bold)) { append(log.level.signifier) }
                            append(" ${log.tag}: ${log.message}")
                        },
                        style = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace),
                    )
                }
            }
        }
        FloatingActionButton(
            onClick = { showSheet = true },
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
        ) {
            Icon(Icons.Rounded.MoreVert, contentDescription = stringResource(R.string.quick_actions))
        }
    }

    // Each action closes the sheet before doing its work.
    if (showSheet) {
        // The export file name is only a suggestion that the picker shows; the picker's result
        // goes to the launcher above.
        LogsBottomSheet(
            onExport = {
                showSheet = false
                exportPicker.launch(EXPORT_FILE_NAME)
            },
            onDelete = {
                showSheet = false
                viewModel.deleteLogs()
            },
            onDismiss = { showSheet = false },
        )
    }
}

/**
 * Composable because two branches read MaterialTheme colours; warnings use one fixed colour
 * whatever the theme.
 */
@Composable
private fun LogLevel.color(): Color = when (this) {
    LogLevel.WARNING -> Color(0xFFE0A000)
    // Error, fatal and assert share the theme's error colour; every other level uses the ordinary
    // text colour.
    LogLevel.ERROR, LogLevel.FATAL, LogLevel.ASSERT -> MaterialTheme.colorScheme.error
    else -> MaterialTheme.colorScheme.onSurface
}

/**
 * Both are used only by the export picker, as the MIME type of the created document and its
 * suggested name.
 */
private const val ZIP_TYPE = "application/zip"
private const val EXPORT_FILE_NAME = "logs.zip"
