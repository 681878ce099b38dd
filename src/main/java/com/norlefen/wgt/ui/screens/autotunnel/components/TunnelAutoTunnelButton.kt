/*
 * Puts a per-tunnel auto-tunnel dialog behind an icon button. A local flag opens the dialog, and
 * each switch or name edit goes to the tunnels model at once through extension functions on
 * TunnelsViewModel. Nothing is held back for the Done button, which only closes the dialog.
 */
package com.norlefen.wgt.ui.screens.autotunnel.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Bolt
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norlefen.wgt.R
import com.norlefen.wgt.domain.model.TunnelConf
import com.norlefen.wgt.ui.common.button.surface.SurfaceSelectionGroupButton
import com.norlefen.wgt.ui.common.button.surface.switchItem
import com.norlefen.wgt.viewmodel.TunnelsViewModel
import com.norlefen.wgt.viewmodel.setEthernetTunnel
import com.norlefen.wgt.viewmodel.setMobileDataTunnel
import com.norlefen.wgt.viewmodel.setTunnelNetworks

/**
 * A tunnel entry's button to its own auto-tunnel settings: the Wi-Fi names it is for, and whether it
 * is the mobile-data or the ethernet tunnel. [tunnel] is the stored one, so the dialog follows saves.
 */
@Composable
fun TunnelAutoTunnelButton(tunnel: TunnelConf, viewModel: TunnelsViewModel) {
    // Plain remember, so an open dialog closes if the activity is recreated.
    var showDialog by remember { mutableStateOf(false) }
    IconButton(onClick = { showDialog = true }) {
        Icon(Icons.Rounded.Bolt, contentDescription = stringResource(R.string.tunnel_specific_settings))
    }
    // The early return keeps the dialog out of composition entirely while it is closed.
    if (!showDialog) return
    AlertDialog(
        onDismissRequest = { showDialog = false },
        title = { Text(tunnel.tunName) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Each switch hands this tunnel and its new value to its own setter.
                SurfaceSelectionGroupButton(
                    listOf(
                        switchItem(null, R.string.mobile_data_tunnel, tunnel.isMobileDataTunnel) { viewModel.setMobileDataTunnel(tunnel, it) },
                        switchItem(null, R.string.ethernet_tunnel, tunnel.isEthernetTunnel) { viewModel.setEthernetTunnel(tunnel, it) },
                    ),
                )
                Text(stringResource(R.string.use_tunnel_on_wifi_name))
                // Every edit sends the whole new set. Adding a name already present gives an equal
                // set, and removing an absent one leaves the set unchanged.
                WifiNamesEditor(
                    names = tunnel.tunnelNetworks,
                    onAdd = { viewModel.setTunnelNetworks(tunnel, tunnel.tunnelNetworks + it) },
                    onRemove = { viewModel.setTunnelNetworks(tunnel, tunnel.tunnelNetworks - it) },
                )
            }
        },
        confirmButton = { TextButton(onClick = { showDialog = false }) { Text(stringResource(R.string.done)) } },
    )
}
