/*
 * Loads the saved global split, or all apps when none is saved, together with the installed
 * packages into one UI state. The screen then changes the option and the picked apps in memory. On
 * save, the choice is written to the app state and then into every stored tunnel. Edits made
 * before loading ends are dropped, because each update only acts on a non-null state.
 */
package com.norlefen.wgt.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlefen.wgt.R
import com.norlefen.wgt.domain.model.TunnelConf
import com.norlefen.wgt.domain.repository.AppStateRepository
import com.norlefen.wgt.domain.repository.GlobalEffectRepository
import com.norlefen.wgt.domain.repository.InstalledPackageRepository
import com.norlefen.wgt.domain.repository.TunnelRepository
import com.norlefen.wgt.domain.sideeffect.GlobalSideEffect
import com.norlefen.wgt.ui.screens.tunnels.splittunnel.state.SplitOption
import com.norlefen.wgt.ui.screens.tunnels.splittunnel.state.SplitTunnelUiState
import com.norlefen.wgt.util.StringValue
import com.norlefen.wgt.util.extensions.globalSplitTunnel
import com.norlefen.wgt.util.extensions.withSplitTunnel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The split tunnelling of every tunnel: kept in the app state (new imports take it, see
 * TunnelsViewModel.applyGlobalSplitTunnelingToConfigs) and written into each stored tunnel.
 */
@HiltViewModel
class GlobalSplitTunnelViewModel @Inject constructor(
    private val tunnelRepository: TunnelRepository,
    private val packageRepository: InstalledPackageRepository,
    private val appStateRepository: AppStateRepository,
    private val globalEffectRepository: GlobalEffectRepository,
) : ViewModel() {

    // Null until loaded, so that nothing can be chosen before.
    private val _uiState = MutableStateFlow<SplitTunnelUiState?>(null)
    val uiState: StateFlow<SplitTunnelUiState?> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            val saved = appStateRepository.getAppState().globalSplitTunnel()
            // With nothing saved, the screen opens on ALL with no app picked; the installed
            // packages are read only here.
            _uiState.value = SplitTunnelUiState(saved ?: (SplitOption.ALL to emptySet()), packageRepository.getInstalledPackages())
        }
    }

    fun setOption(option: SplitOption) = _uiState.update { it?.withOption(option) }

    fun setAppSelected(packageName: String, isSelected: Boolean) = _uiState.update { it?.withApp(packageName, isSelected) }

    fun save() = viewModelScope.launch {
        // Saving before the state has loaded returns at once: nothing is written and no snackbar
        // is posted.
        val (option, packageNames) = _uiState.value?.splitConfig ?: return@launch
        // The app state is written before the tunnels, so it already holds the new split if
        // rewriting them fails.
        appStateRepository.setGlobalSplitTunnel(option.name, packageNames)
        // Each stored tunnel is turned into a TunnelConf, takes the split and is turned back; all
        // are saved in one call.
        tunnelRepository.saveAll(
            tunnelRepository.getAll().map { TunnelConf.from(it).withSplitTunnel(option, packageNames).toTunnelConfig() }
        )
        globalEffectRepository.post(GlobalSideEffect.Snackbar(StringValue.StringResource(R.string.global_split_tunnel_saved)))
    }
}
