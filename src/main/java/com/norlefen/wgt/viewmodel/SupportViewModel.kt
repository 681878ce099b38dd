/*
 * Drives the support screen's update state. It starts at NotChecked and moves to Checking while
 * the repository looks for a release newer than BuildConfig.VERSION_NAME. It then ends at
 * Available, UpToDate or Failed. Downloading is set while an update downloads, and the state goes
 * back to Available afterwards whatever the outcome. The repository is taken from its Provider on
 * each call, not at construction.
 */
package com.norlefen.wgt.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlefen.wgt.BuildConfig
import com.norlefen.wgt.R
import com.norlefen.wgt.di.MainDispatcher
import com.norlefen.wgt.domain.model.AppUpdate
import com.norlefen.wgt.domain.repository.GlobalEffectRepository
import com.norlefen.wgt.domain.repository.UpdateRepository
import com.norlefen.wgt.domain.sideeffect.GlobalSideEffect
import com.norlefen.wgt.ui.state.UpdateState
import com.norlefen.wgt.util.StringValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The support screen's update check: this build's version against the latest release. */
@HiltViewModel
class SupportViewModel @Inject constructor(
    private val updateRepository: Provider<UpdateRepository>,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val globalEffectRepository: GlobalEffectRepository,
) : ViewModel() {

    private val _updateState = MutableStateFlow<UpdateState>(UpdateState.NotChecked)
    val updateState: StateFlow<UpdateState> = _updateState.asStateFlow()

    fun checkForUpdate() {
        // Set before launching, so the screen leaves NotChecked at once.
        _updateState.value = UpdateState.Checking
        viewModelScope.launch(mainDispatcher) {
            // A success holding null means there is no newer release, giving UpToDate. A failure
            // with no message falls back to the exception's toString.
            _updateState.value = updateRepository.get().checkForUpdate(BuildConfig.VERSION_NAME).fold(
                onSuccess = { update -> update?.let(UpdateState::Available) ?: UpdateState.UpToDate },
                onFailure = { UpdateState.Failed(it.message ?: it.toString()) },
            )
        }
    }

    /** The installer takes over on success; a failed download is told in a snackbar and the offer stays. */
    fun downloadAndInstall(update: AppUpdate) {
        _updateState.value = UpdateState.Downloading(update)
        viewModelScope.launch(mainDispatcher) {
            updateRepository.get().downloadAndInstall(update).onFailure {
                globalEffectRepository.post(
                    GlobalSideEffect.Snackbar(
                        StringValue.StringResource(R.string.update_download_failed, it.message ?: it.toString())
                    )
                )
            }
            // Runs whether or not the download failed, so the update is offered again.
            _updateState.value = UpdateState.Available(update)
        }
    }
}
