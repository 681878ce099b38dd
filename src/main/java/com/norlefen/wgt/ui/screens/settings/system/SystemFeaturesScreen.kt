/*
 * Renders three toggle rows from SettingsViewModel: restart at boot and app shortcuts read from
 * settings, remote control from appState. On each row, the switch and a tap on the row call the
 * same setter, the tap passing the negation of the shown value, so both paths flip the same flag.
 * The remote key line appears under the remote control row only while that feature is on and a key
 * exists.
 */
package com.norlefen.wgt.ui.screens.settings.system

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AppShortcut
import androidx.compose.material.icons.outlined.SettingsRemote
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norlefen.wgt.R
import com.norlefen.wgt.ui.common.ScreenColumn
import com.norlefen.wgt.ui.common.button.ScaledSwitch
import com.norlefen.wgt.ui.common.button.surface.SelectionItem
import com.norlefen.wgt.ui.common.button.surface.SurfaceSelectionGroupButton
import com.norlefen.wgt.ui.common.functions.rememberClipboardHelper
import com.norlefen.wgt.ui.screens.settings.system.components.restartAtBootItem
import com.norlefen.wgt.viewmodel.SettingsViewModel

/**
 * Restart at boot, the launcher shortcuts and remote control. While remote control is on, its key
 * is shown; a tap on it copies it.
 */
@Composable
fun SystemFeaturesScreen(viewModel: SettingsViewModel = hiltViewModel()) {
    val settings by viewModel.settings.collectAsStateWithLifecycle()
    val appState by viewModel.appState.collectAsStateWithLifecycle()
    val clipboardHelper = rememberClipboardHelper()
    // The page stays empty until settings are loaded, but appState is used without a null check.
    val currentSettings = settings ?: return
    // Null when remote control is off, even if a key exists, and also when no key has been set, so
    // in both cases no key line is shown.
    val remoteKey = appState.remoteKey?.takeIf { appState.isRemoteControlEnabled }

    ScreenColumn {
        // Each row's onClick passes the opposite of the current value, e.g. tapping the shortcuts
        // row while they are enabled calls setShortcutsEnabled(false).
        SurfaceSelectionGroupButton(
            listOf(
                restartAtBootItem(currentSettings.isRestoreOnBootEnabled, viewModel::setRestoreOnBootEnabled),
                SelectionItem(
                    leadingIcon = { Icon(Icons.Outlined.AppShortcut, contentDescription = null) },
                    trailing = {
                        ScaledSwitch(checked = currentSettings.isShortcutsEnabled, onCheckedChange = viewModel::setShortcutsEnabled)
                    },
                    title = { Text(stringResource(R.string.enabled_app_shortcuts)) },
                    onClick = { viewModel.setShortcutsEnabled(!currentSettings.isShortcutsEnabled) },
                ),
                SelectionItem(
                    leadingIcon = { Icon(Icons.Outlined.SettingsRemote, contentDescription = null) },
                    trailing = {
                        ScaledSwitch(checked = appState.isRemoteControlEnabled, onCheckedChange = viewModel::setRemoteControlEnabled)
                    },
                    title = { Text(stringResource(R.string.enable_remote_app_control)) },
                    description = remoteKey?.let { key ->
                        {
                            // The tap copies the raw key, not the formatted template text shown on
                            // screen.
                            Text(
                                text = stringResource(R.string.remote_key_template, key),
                                modifier = Modifier.clickable { clipboardHelper.copy(key) },
                            )
                        }
                    },
                    onClick = { viewModel.setRemoteControlEnabled(!appState.isRemoteControlEnabled) },
                ),
            ),
        )
    }
}
