/*
 * Connects GlobalSplitTunnelViewModel to the shared SplitTunnelContent UI by passing it the view
 * model's state and three of its callbacks.
 */
package com.norlefen.wgt.ui.screens.settings.splittunnel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norlefen.wgt.ui.screens.tunnels.splittunnel.SplitTunnelContent
import com.norlefen.wgt.viewmodel.GlobalSplitTunnelViewModel

/** The split tunnelling of every tunnel, and of tunnels imported later. */
@Composable
fun GlobalSplitTunnelScreen(viewModel: GlobalSplitTunnelViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Nothing is drawn while uiState is null; once it exists, option changes, app selection and
    // save go straight to the view model.
    uiState?.let { SplitTunnelContent(it, viewModel::setOption, viewModel::setAppSelected, viewModel::save) }
}
