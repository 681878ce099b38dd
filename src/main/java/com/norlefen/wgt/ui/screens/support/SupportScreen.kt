/*
 * Combines an update-check row, driven by SupportViewModel.updateState, with DonateScreen, which
 * takes all remaining height. The row's description text comes from describe, and its trailing
 * slot shows a download button when an update is available or a spinner while checking or
 * downloading. Tapping the row starts a new check unless a check or download is already running.
 */
package com.norlefen.wgt.ui.screens.support

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SystemUpdate
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.norlefen.wgt.BuildConfig
import com.norlefen.wgt.R
import com.norlefen.wgt.ui.common.button.surface.SelectionItem
import com.norlefen.wgt.ui.common.button.surface.SurfaceSelectionGroupButton
import com.norlefen.wgt.ui.screens.support.donate.DonateScreen
import com.norlefen.wgt.ui.state.UpdateState
import com.norlefen.wgt.viewmodel.SupportViewModel

/** The support destination: the update check above the donation screen. */
@Composable
fun SupportScreen(navController: NavController, viewModel: SupportViewModel = hiltViewModel()) {
    val updateState by viewModel.updateState.collectAsStateWithLifecycle()
    // Only Checking and Downloading block taps; in NotChecked, UpToDate, Failed or Available, a
    // tap starts another check.
    val isBusy = updateState is UpdateState.Checking || updateState is UpdateState.Downloading
    Column(Modifier.fillMaxSize()) {
        // The trailing slot's when has an else branch, so NotChecked, UpToDate and Failed show
        // nothing there.
        SurfaceSelectionGroupButton(
            items = listOf(
                SelectionItem(
                    leadingIcon = { Icon(Icons.Outlined.SystemUpdate, contentDescription = null) },
                    trailing = {
                        when (val state = updateState) {
                            is UpdateState.Available -> TextButton(onClick = { viewModel.downloadAndInstall(state.update) }) {
                                Text(stringResource(R.string.download_and_install))
                            }
                            // Checking is matched as a value and Downloading by type, since the
                            // latter carries data.
                            UpdateState.Checking, is UpdateState.Downloading -> CircularProgressIndicator(Modifier.size(24.dp))
                            else -> Unit
                        }
                    },
                    title = { Text(stringResource(R.string.check_for_update)) },
                    description = { Text(updateState.describe()) },
                    onClick = { if (!isBusy) viewModel.checkForUpdate() },
                ),
            ),
            modifier = Modifier.padding(top = 24.dp).padding(horizontal = 12.dp),
        )
        // weight(1f) hands DonateScreen whatever height the update row leaves over.
        Box(Modifier.weight(1f)) { DonateScreen(navController) }
    }
}

/**
 * The when has no else branch, so it must cover every UpdateState case; adding a new state means
 * adding its text here before the code compiles.
 */
@Composable
private fun UpdateState.describe(): String = when (this) {
    // Before any check, the description shows the installed version name from BuildConfig.
    UpdateState.NotChecked -> stringResource(R.string.version_template, BuildConfig.VERSION_NAME)
    UpdateState.Checking -> stringResource(R.string.checking_for_update)
    UpdateState.UpToDate -> stringResource(R.string.latest_installed)
    is UpdateState.Available -> stringResource(R.string.update_available, update.version)
    is UpdateState.Downloading -> stringResource(R.string.download)
    is UpdateState.Failed -> stringResource(R.string.update_check_failed, reason)
}
