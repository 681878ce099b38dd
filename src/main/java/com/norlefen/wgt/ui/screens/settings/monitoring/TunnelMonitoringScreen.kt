/*
 * Builds the ping monitoring settings page from SettingsViewModel's settings and app state flows,
 * as two toggles followed by three dropdowns. Each control shows its current value from one of
 * those flows and hands any change straight to the matching view model setter, so the shown value
 * changes only when the flow emits again. The dropdown choices come from the three fixed lists at
 * the bottom of the file.
 */
package com.norlefen.wgt.ui.screens.settings.monitoring

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.HourglassEmpty
import androidx.compose.material.icons.outlined.Replay
import androidx.compose.material.icons.outlined.Speed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norlefen.wgt.R
import com.norlefen.wgt.ui.common.ScreenColumn
import com.norlefen.wgt.ui.common.button.surface.SurfaceSelectionGroupButton
import com.norlefen.wgt.ui.common.dropdown.LabelledDropdown
import com.norlefen.wgt.ui.screens.settings.monitoring.components.detailedPingStatsItem
import com.norlefen.wgt.ui.screens.settings.monitoring.components.enablePingMonitoringItem
import com.norlefen.wgt.viewmodel.SettingsViewModel

/**
 * Ping monitoring of the running tunnels (TunnelMonitor): on/off, the detailed figures in the
 * tunnel list, and the interval, attempts and timeout of each round of pings.
 */
@Composable
fun TunnelMonitoringScreen(viewModel: SettingsViewModel = hiltViewModel()) {
    val settings by viewModel.settings.collectAsStateWithLifecycle()
    val appState by viewModel.appState.collectAsStateWithLifecycle()
    // Nothing is drawn until the settings flow holds a value; while it is null the composable
    // returns early and the screen stays empty.
    val currentSettings = settings ?: return
    // A composable lambda because stringResource can only be called during composition; for
    // example, 30 becomes "30 " followed by the sec string.
    val seconds: @Composable (Int) -> String = { "$it ${stringResource(R.string.sec)}" }

    ScreenColumn {
        // The monitoring toggle reads from settings, but the detailed stats toggle reads from
        // appState, so the two flags come from different flows.
        SurfaceSelectionGroupButton(
            listOf(
                enablePingMonitoringItem(currentSettings.isPingMonitoringEnabled, viewModel::setPingMonitoringEnabled),
                detailedPingStatsItem(appState.showDetailedPingStats, viewModel::setShowDetailedPingStats),
            ),
        )
        // Interval between rounds; the currently stored value is passed as currentValue and
        // picking an option calls setPingInterval with it.
        LabelledDropdown(
            title = { Text(stringResource(R.string.tunnel_ping_interval)) },
            leading = { Icon(Icons.Outlined.Speed, contentDescription = null) },
            onSelected = viewModel::setPingInterval,
            options = PING_INTERVALS_SECONDS,
            currentValue = currentSettings.tunnelPingIntervalSeconds,
            optionToString = seconds,
        )
        LabelledDropdown(
            title = { Text(stringResource(R.string.attempts_per_interval)) },
            leading = { Icon(Icons.Outlined.Replay, contentDescription = null) },
            onSelected = viewModel::setPingAttempts,
            options = PING_ATTEMPTS,
            currentValue = currentSettings.tunnelPingAttempts,
            optionToString = { it.toString() },
        )
        // A null option is shown as the _default string, and any number reuses the seconds
        // formatter, so 5 shows as "5 " plus the sec string.
        LabelledDropdown(
            title = { Text(stringResource(R.string.ping_timeout)) },
            leading = { Icon(Icons.Outlined.HourglassEmpty, contentDescription = null) },
            onSelected = viewModel::setPingTimeout,
            options = PING_TIMEOUTS_SECONDS,
            currentValue = currentSettings.tunnelPingTimeoutSeconds,
            optionToString = { timeout -> timeout?.let { seconds(it) } ?: stringResource(R.string._default) },
        )
    }
}

/**
 * Interval choices in seconds, from 10 seconds up to 300 (five minutes).
 */
private val PING_INTERVALS_SECONDS = listOf(10, 15, 30, 60, 120, 300)

/**
 * Pings tried per round, from one to five.
 */
private val PING_ATTEMPTS = listOf(1, 2, 3, 4, 5)

// Null: TunnelMonitor's default.
private val PING_TIMEOUTS_SECONDS = listOf(null, 1, 2, 3, 5, 10)
