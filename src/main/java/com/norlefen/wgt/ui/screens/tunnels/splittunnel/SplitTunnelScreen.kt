/*
 * Hosts the split-tunnel editor for one tunnel. The screen asks its view model to load the tunnel
 * and renders the content only while uiState is non-null, wiring the view model's setters in as
 * callbacks. The content itself is stateless: a segmented row with one button per SplitOption, a
 * Save button, and, for any option other than ALL, the chosen-apps and installed-apps sections.
 * Edits flow up through the callbacks, and saving happens only when Save calls the view model's
 * save.
 */
package com.norlefen.wgt.ui.screens.tunnels.splittunnel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norlefen.wgt.R
import com.norlefen.wgt.ui.screens.tunnels.splittunnel.components.AppListSection
import com.norlefen.wgt.ui.screens.tunnels.splittunnel.components.SelectedAppsSection
import com.norlefen.wgt.ui.screens.tunnels.splittunnel.state.SplitOption
import com.norlefen.wgt.ui.screens.tunnels.splittunnel.state.SplitTunnelUiState
import com.norlefen.wgt.viewmodel.SplitTunnelViewModel

/** The split tunnelling of the tunnel [tunnelId]. */
@Composable
fun SplitTunnelScreen(tunnelId: Int, viewModel: SplitTunnelViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on tunnelId, so load runs again when the id changes but not on every recomposition.
    LaunchedEffect(tunnelId) { viewModel.load(tunnelId) }
    // Nothing is drawn while uiState is null.
    uiState?.let { SplitTunnelContent(it, viewModel::setOption, viewModel::setAppSelected, viewModel::save) }
}

/** The option, Save, and with INCLUDE or EXCLUDE the chosen apps and the searchable list of installed apps. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SplitTunnelContent(
    uiState: SplitTunnelUiState,
    onOptionChange: (SplitOption) -> Unit,
    onAppSelectionToggle: (packageName: String, isSelected: Boolean) -> Unit,
    onSave: () -> Unit,
) {
    // Only the option is taken apart here; the chosen package names travel on inside splitConfig
    // to the sections below.
    val (option, _) = uiState.splitConfig
    Column(
        modifier = Modifier.fillMaxSize().padding(top = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
            // itemShape gets the index and the entry count so the first and last buttons take the
            // row's rounded outer corners.
            SplitOption.entries.forEachIndexed { index, entry ->
                SegmentedButton(
                    selected = option == entry,
                    onClick = { onOptionChange(entry) },
                    shape = SegmentedButtonDefaults.itemShape(index, SplitOption.entries.size),
                ) { Text(stringResource(entry.label)) }
            }
        }
        Button(onClick = onSave) { Text(stringResource(R.string.save)) }
        // Under ALL both app sections are hidden, although splitConfig still carries whatever
        // names it holds.
        if (option != SplitOption.ALL) {
            // Removing an app from the chosen list is the same toggle callback called with
            // isSelected false.
            SelectedAppsSection(uiState.splitConfig, uiState.installedPackages, onAppRemove = { onAppSelectionToggle(it, false) })
            AppListSection(uiState.splitConfig, uiState.installedPackages, onAppSelectionToggle)
        }
    }
}

/**
 * Maps each option to the string resource of its button label; the when is exhaustive, so a new
 * SplitOption needs a label here.
 */
private val SplitOption.label: Int
    get() = when (this) {
        SplitOption.ALL -> R.string.all
        SplitOption.INCLUDE -> R.string.include
        SplitOption.EXCLUDE -> R.string.exclude
    }
