/*
 * TunnelsScreen lists the tunnels from TunnelsViewModel's Orbit state and combines them with the
 * selection and app mode from SharedAppViewModel and with each tunnel's health and run state.
 * TunnelsActions supplies the matching top bar buttons. Selection lives in the shared view model,
 * so long presses in the list and the delete action work on the same set. Switching a tunnel on in
 * VPN or lockdown mode may first go through the system VPN consent dialog, with the tunnel held in
 * local state until the result arrives. Tunnels are imported from a picked file or from the
 * clipboard.
 */
package com.norlefen.wgt.ui.screens.tunnels

import android.app.Activity
import android.net.VpnService
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.CallSplit
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Cloud
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.norlefen.wgt.R
import com.norlefen.wgt.core.tunnel.TunnelState
import com.norlefen.wgt.data.model.AppMode
import com.norlefen.wgt.domain.model.TunnelConf
import com.norlefen.wgt.ui.common.button.ScaledSwitch
import com.norlefen.wgt.ui.common.functions.rememberClipboardHelper
import com.norlefen.wgt.ui.navigation.Route
import com.norlefen.wgt.ui.screens.autotunnel.components.TunnelAutoTunnelButton
import com.norlefen.wgt.ui.screens.tunnels.components.TunnelHealthInfo
import com.norlefen.wgt.viewmodel.SharedAppViewModel
import com.norlefen.wgt.viewmodel.TunnelsViewModel
import org.orbitmvi.orbit.compose.collectAsState

/** The stored tunnels in position order; a long press selects a tunnel, a switch turns it on and off. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TunnelsScreen(sharedViewModel: SharedAppViewModel, navController: NavController, viewModel: TunnelsViewModel = hiltViewModel()) {
    // Orbit's collectAsState reads the view model container's state.
    val uiState by viewModel.collectAsState()
    val selectedTunnels by sharedViewModel.selectedTunnels.collectAsStateWithLifecycle()
    val appState by sharedViewModel.appState.collectAsStateWithLifecycle()
    val tunnelHealth by viewModel.tunnelHealth.collectAsStateWithLifecycle()
    val activeTunnels by viewModel.activeTunnels.collectAsStateWithLifecycle()
    val appMode by sharedViewModel.appMode.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The tunnel waiting for the user's answer to the VPN permission dialog.
    var tunnelAwaitingVpnPermission by remember { mutableStateOf<TunnelConf?>(null) }
    // On RESULT_OK the waiting tunnel is started; any other result reports a denial. If no tunnel
    // is waiting, the result is ignored.
    val vpnPermission = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        tunnelAwaitingVpnPermission?.let {
            if (result.resultCode == Activity.RESULT_OK) viewModel.setTunnelActive(it, true) else viewModel.onVpnPermissionDenied()
        }
        // Cleared after every result, so a later result with no new request does nothing.
        tunnelAwaitingVpnPermission = null
    }

    // With no tunnels, a centred message is shown and the list is never built.
    if (uiState.tunnels.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.no_tunnels))
        }
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Keying rows by id lets Compose match rows to tunnels rather than positions when tunnels
        // are added, removed or reordered.
        items(uiState.tunnels, key = { it.id }) { tunnel ->
            val isSelected = selectedTunnels.any { it.id == tunnel.id }
            // Selected rows use primaryContainer and the others use surfaceVariant.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .combinedClickable(
                        // While some tunnels are selected, a tap changes the selection too.
                        onClick = { if (selectedTunnels.isNotEmpty()) sharedViewModel.toggleSelectedTunnel(tunnel) },
                        onLongClick = { sharedViewModel.toggleSelectedTunnel(tunnel) },
                    ),
                shape = RoundedCornerShape(8.dp),
                color = if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f).padding(16.dp)) {
                        Text(text = tunnel.tunName)
                        // A health line appears only for tunnels with an entry in tunnelHealth;
                        // whether it shows detailed figures follows the app-wide flag.
                        tunnelHealth[tunnel.id]?.let { TunnelHealthInfo(it, appState.showDetailedPingStats) }
                    }
                    // Opens the split-tunnel route for this tunnel's id.
                    IconButton(onClick = { navController.navigate(Route.SplitTunnel(tunnel.id)) }) {
                        Icon(Icons.AutoMirrored.Rounded.CallSplit, contentDescription = stringResource(R.string.splt_tunneling))
                    }
                    TunnelAutoTunnelButton(tunnel, viewModel)
                    // Checked only for UP or STARTING; any other state, or a tunnel missing from
                    // activeTunnels (null), shows as off.
                    ScaledSwitch(
                        checked = activeTunnels[tunnel.id].let { it == TunnelState.UP || it == TunnelState.STARTING },
                        onCheckedChange = { on ->
                            // VPN modes need the user's VPN permission first; prepare gives the intent that asks for it.
                            val permissionRequest =
                                if (on && (appMode == AppMode.VPN || appMode == AppMode.LOCK_DOWN)) VpnService.prepare(context) else null
                            if (permissionRequest == null) {
                                // Reached when turning a tunnel off, when the mode is not VPN or
                                // lockdown, or when prepare returns null because permission is
                                // already held.
                                viewModel.setTunnelActive(tunnel, on)
                            } else {
                                // Set before launching so the result callback can find which
                                // tunnel to start.
                                tunnelAwaitingVpnPermission = tunnel
                                vpnPermission.launch(permissionRequest)
                            }
                        },
                    )
                }
            }
        }
    }
}

/** The top bar's actions on the tunnels screen: open the WARP generator, delete the selection, import tunnels. */
@Composable
fun TunnelsActions(sharedViewModel: SharedAppViewModel, viewModel: TunnelsViewModel, onOpenWarp: () -> Unit) {
    // The same selection flow as the list, so the delete button tracks long presses there.
    val selectedTunnels by sharedViewModel.selectedTunnels.collectAsStateWithLifecycle()
    val isWarpButtonVisible by sharedViewModel.isWarpButtonVisible.collectAsStateWithLifecycle()
    val clipboardHelper = rememberClipboardHelper()
    // Resolved here because the paste callback runs outside composition, where stringResource
    // cannot be called; it becomes the name argument for clipboard imports.
    val clipboardTunnelName = stringResource(R.string.tunnel)
    var showImportMenu by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    // A cancelled picker delivers a null URI, and then nothing is imported.
    val filePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let(viewModel::importFromUri)
    }

    Row {
        // The WARP button appears only while the shared flag is set.
        if (isWarpButtonVisible) {
            IconButton(onClick = onOpenWarp) {
                Icon(Icons.Rounded.Cloud, contentDescription = stringResource(R.string.generate_warp))
            }
        }
        // The delete button appears only while something is selected, and it opens a confirmation
        // rather than deleting.
        if (selectedTunnels.isNotEmpty()) {
            IconButton(onClick = { showDeleteDialog = true }) {
                Icon(Icons.Rounded.Delete, contentDescription = stringResource(R.string.delete_tunnel))
            }
        }
        // The Box anchors the dropdown menu to the add button.
        Box {
            IconButton(onClick = { showImportMenu = true }) {
                Icon(Icons.Rounded.Add, contentDescription = stringResource(R.string.add_tunnel))
            }
            DropdownMenu(expanded = showImportMenu, onDismissRequest = { showImportMenu = false }) {
                // The menu is closed before the file picker opens.
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.open_file)) },
                    onClick = {
                        showImportMenu = false
                        filePicker.launch(ANY_FILE)
                    },
                )
                // Null clipboard text imports nothing.
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.add_from_clipboard)) },
                    onClick = {
                        showImportMenu = false
                        clipboardHelper.paste { text -> text?.let { viewModel.importFromClipboard(clipboardTunnelName, it) } }
                    },
                )
            }
        }
    }

    // Confirming closes the dialog and deletes the selected tunnels through the shared view model;
    // Cancel or dismissing outside only closes it.
    if (showDeleteDialog) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            title = { Text(stringResource(R.string.delete_tunnel)) },
            text = { Text(stringResource(R.string.delete_tunnel_message)) },
            confirmButton = {
                TextButton(onClick = {
                    showDeleteDialog = false
                    sharedViewModel.deleteSelectedTunnels()
                }) { Text(stringResource(R.string.yes)) }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteDialog = false }) { Text(stringResource(R.string.cancel)) }
            },
        )
    }
}

// .conf files have no registered MIME type, so the picker offers every file.
private const val ANY_FILE = "*/*"
