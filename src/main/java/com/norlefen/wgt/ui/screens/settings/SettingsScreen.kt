/*
 * Builds the settings tab from the settings and app-state flows of one SettingsViewModel, laid out
 * as four grouped lists of rows. Most rows navigate to another Route. The app-mode and backup rows
 * open bottom sheets through two local flags, and the WARP row switches a stored setting in place.
 * The shared model is used only to ask for root before kernel mode is stored.
 */
package com.norlefen.wgt.ui.screens.settings

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.CallSplit
import androidx.compose.material.icons.outlined.Backup
import androidx.compose.material.icons.outlined.Cloud
import androidx.compose.material.icons.outlined.MonitorHeart
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.norlefen.wgt.R
import com.norlefen.wgt.data.model.AppMode
import com.norlefen.wgt.ui.common.ScreenColumn
import com.norlefen.wgt.ui.common.button.ForwardButton
import com.norlefen.wgt.ui.common.button.ScaledSwitch
import com.norlefen.wgt.ui.common.button.surface.SelectionItem
import com.norlefen.wgt.ui.common.button.surface.SelectionItemLabel
import com.norlefen.wgt.ui.common.button.surface.SelectionLabelType
import com.norlefen.wgt.ui.common.button.surface.SurfaceSelectionGroupButton
import com.norlefen.wgt.ui.navigation.Route
import com.norlefen.wgt.ui.screens.settings.components.BackupBottomSheet
import com.norlefen.wgt.ui.screens.settings.components.appModeItem
import com.norlefen.wgt.ui.screens.settings.components.appearanceItem
import com.norlefen.wgt.ui.screens.settings.components.pinLockItem
import com.norlefen.wgt.ui.screens.settings.components.proxySettingsItem
import com.norlefen.wgt.ui.screens.settings.components.readLogsItem
import com.norlefen.wgt.ui.screens.settings.components.systemFeaturesItem
import com.norlefen.wgt.ui.screens.settings.proxy.compoents.AppModeBottomSheet
import com.norlefen.wgt.viewmodel.SettingsViewModel
import com.norlefen.wgt.viewmodel.SharedAppViewModel

/** The settings tab: app mode, the other settings screens, the WARP button, appearance, PIN lock, backup. */
@Composable
fun SettingsScreen(
    navController: NavController,
    sharedViewModel: SharedAppViewModel,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    val settings by viewModel.settings.collectAsStateWithLifecycle()
    val appState by viewModel.appState.collectAsStateWithLifecycle()
    // rememberSaveable, so an open sheet stays open after rotation.
    var showAppModeSheet by rememberSaveable { mutableStateOf(false) }
    var showBackupSheet by rememberSaveable { mutableStateOf(false) }
    // While settings are null the screen returns before the sheets, so neither sheet can show
    // until the first value arrives.
    val currentSettings = settings ?: return

    if (showAppModeSheet) {
        // The sheet gets the stored mode to mark the current choice and reports picks; only its
        // onDismiss clears the flag that shows it.
        AppModeBottomSheet(
            onAppModeChange = { mode ->
                // Kernel mode is stored only once root is granted; a refusal leaves the mode as it was.
                if (mode == AppMode.KERNEL) {
                    sharedViewModel.requestRoot { viewModel.setAppMode(mode) }
                } else {
                    viewModel.setAppMode(mode)
                }
            },
            appMode = currentSettings.appMode,
            onDismiss = { showAppModeSheet = false },
        )
    }
    // Closed the same way as the app-mode sheet, by clearing its flag in onDismiss.
    if (showBackupSheet) BackupBottomSheet(onDismiss = { showBackupSheet = false })

    ScreenColumn {
        SurfaceSelectionGroupButton(
            listOf(
                appModeItem(currentSettings.appMode) { showAppModeSheet = true },
                forwardItem(Icons.AutoMirrored.Outlined.CallSplit, R.string.global_split_tunneling) {
                    navController.navigate(Route.GlobalSplitTunnel)
                },
                proxySettingsItem { navController.navigate(Route.ProxySettings) },
            ),
        )
        // The WARP row can be changed in two ways. The switch passes its new value, while a tap on
        // the row sets the opposite of the value read in this composition.
        SurfaceSelectionGroupButton(
            listOf(
                SelectionItem(
                    leadingIcon = { Icon(Icons.Outlined.Cloud, contentDescription = null) },
                    trailing = {
                        ScaledSwitch(checked = currentSettings.isWarpButtonVisible, onCheckedChange = viewModel::setWarpButtonVisible)
                    },
                    title = { Text(stringResource(R.string.show_warp_button)) },
                    description = {
                        SelectionItemLabel(stringResource(R.string.show_warp_button_description), SelectionLabelType.DESCRIPTION)
                    },
                    onClick = { viewModel.setWarpButtonVisible(!currentSettings.isWarpButtonVisible) },
                ),
                forwardItem(Icons.Outlined.MonitorHeart, R.string.tunnel_monitoring) {
                    navController.navigate(Route.TunnelMonitoring)
                },
                systemFeaturesItem { navController.navigate(Route.SystemFeatures) },
            ),
        )
        SurfaceSelectionGroupButton(
            listOf(
                appearanceItem { navController.navigate(Route.Appearance) },
                pinLockItem(appState.isPinLockEnabled) { enable ->
                    // Turning the lock on goes through creating a PIN; it is on once one is kept.
                    if (enable) navController.navigate(Route.Lock) else viewModel.disablePinLock()
                },
            ),
        )
        // Logs navigate to their own screen; backup and restore share one row that opens the
        // sheet.
        SurfaceSelectionGroupButton(
            listOf(
                readLogsItem { navController.navigate(Route.Logs) },
                SelectionItem(
                    leadingIcon = { Icon(Icons.Outlined.Backup, contentDescription = null) },
                    title = {
                        Text("${stringResource(R.string.backup_application)} / ${stringResource(R.string.restore_application)}")
                    },
                    onClick = { showBackupSheet = true },
                ),
            ),
        )
    }
}

/**
 * Builds a row with a forward arrow; the arrow and the row get the same onClick, so either one
 * navigates.
 */
private fun forwardItem(icon: ImageVector, @StringRes title: Int, onClick: () -> Unit) =
    SelectionItem(
        leadingIcon = { Icon(icon, contentDescription = null) },
        trailing = { ForwardButton(onClick = onClick) },
        title = { Text(stringResource(title)) },
        onClick = onClick,
    )
