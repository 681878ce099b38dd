/*
 * Drives WARP config generation from the generator model's state. The generate button is enabled
 * by canGenerate, and a progress bar, progress text and error text each appear only while their
 * part of the state is set. Once a config is generated, it is offered as a single selection item,
 * and tapping either the item or its trailing button runs the same local import. That import hands
 * the config to the tunnels model, clears the generated config, then leaves through onImported.
 */
package com.norlefen.wgt.ui.screens.warp

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norlefen.wgt.R
import com.norlefen.wgt.service.WarpConfig
import com.norlefen.wgt.ui.common.ScreenColumn
import com.norlefen.wgt.ui.common.button.surface.SelectionItem
import com.norlefen.wgt.ui.common.button.surface.SurfaceSelectionGroupButton
import com.norlefen.wgt.viewmodel.TunnelsViewModel
import com.norlefen.wgt.viewmodel.WarpGeneratorViewModel
import com.norlefen.wgt.viewmodel.importTunnelConfigs

/**
 * Generates a WARP config and imports it as a tunnel through the tunnels' import path, then calls
 * [onImported]. Both models belong to the tunnels screen, so the generator's cooldown outlives this screen.
 */
@Composable
fun WarpScreen(tunnelsViewModel: TunnelsViewModel, viewModel: WarpGeneratorViewModel, onImported: () -> Unit) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Order matters: the import intent is queued on the tunnels model before the generated config
    // is cleared, and onImported runs last. The config goes in as a one-entry map of name to
    // config text.
    fun import(config: WarpConfig) {
        tunnelsViewModel.intent { importTunnelConfigs(mapOf(config.name to config.configContent), tunnelsViewModel) }
        viewModel.clearGeneratedConfig()
        onImported()
    }

    ScreenColumn {
        Text(stringResource(R.string.warp_description), style = MaterialTheme.typography.bodyMedium)
        Button(onClick = viewModel::generateWarpConfig, enabled = state.canGenerate) {
            Text(stringResource(R.string.generate_warp))
        }
        if (state.isGenerating) LinearProgressIndicator(Modifier.fillMaxWidth())
        // An empty string means there is nothing to show, so these texts are left out rather than
        // drawn blank.
        if (state.progressMessage.isNotEmpty()) Text(state.progressMessage)
        if (state.errorMessage.isNotEmpty()) Text(state.errorMessage, color = MaterialTheme.colorScheme.error)
        state.generatedConfig?.let { config ->
            SurfaceSelectionGroupButton(
                items = listOf(
                    SelectionItem(
                        trailing = {
                            TextButton(onClick = { import(config) }) { Text(stringResource(R.string.import_warp_config)) }
                        },
                        title = { Text(config.name) },
                        description = { Text(stringResource(R.string.import_warp_config_message)) },
                        onClick = { import(config) },
                    ),
                ),
            )
        }
    }
}
