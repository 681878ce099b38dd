package com.norlefen.wgt.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlefen.wgt.R
import com.norlefen.wgt.domain.model.TunnelConf
import com.norlefen.wgt.domain.repository.GlobalEffectRepository
import com.norlefen.wgt.domain.repository.InstalledPackageRepository
import com.norlefen.wgt.domain.repository.TunnelRepository
import com.norlefen.wgt.domain.sideeffect.GlobalSideEffect
import com.norlefen.wgt.ui.screens.tunnels.splittunnel.state.SplitOption
import com.norlefen.wgt.ui.screens.tunnels.splittunnel.state.SplitTunnelUiState
import com.norlefen.wgt.util.StringValue
import com.norlefen.wgt.util.extensions.splitTunnel
import com.norlefen.wgt.util.extensions.withSplitTunnel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The split tunnelling of one tunnel: edited here, saved into the [Interface] of its config. */
@HiltViewModel
class SplitTunnelViewModel @Inject constructor(
    private val tunnelRepository: TunnelRepository,
    private val packageRepository: InstalledPackageRepository,
    private val globalEffectRepository: GlobalEffectRepository,
) : ViewModel() {

    // Null until loaded, so that nothing can be chosen before.
    private val _uiState = MutableStateFlow<SplitTunnelUiState?>(null)
    val uiState: StateFlow<SplitTunnelUiState?> = _uiState.asStateFlow()

    /**
     * 0 until load runs; save does nothing unless a tunnel with this id is found.
     */
    private var tunnelId = 0

    /** Reads the tunnel's split from its config, and the installed apps. */
    fun load(id: Int) = viewModelScope.launch {
        // Set before the lookup, so save uses this id even when the tunnel was not found.
        tunnelId = id
        // An unknown id leaves the state null, so nothing can be edited or saved.
        val tunnel = tunnelRepository.getById(id) ?: return@launch
        _uiState.value = SplitTunnelUiState(TunnelConf.from(tunnel).splitTunnel(), packageRepository.getInstalledPackages())
    }

    fun setOption(option: SplitOption) = _uiState.update { it?.withOption(option) }

    fun setAppSelected(packageName: String, isSelected: Boolean) = _uiState.update { it?.withApp(packageName, isSelected) }

    /** Writes the split into the stored tunnel, read again so that nothing else of it is overwritten. */
    fun save() = viewModelScope.launch {
        // Read again at save time, not kept from load, so changes made to the tunnel elsewhere
        // since loading are kept.
        val tunnel = tunnelRepository.getById(tunnelId) ?: return@launch
        // Nothing is saved before the state has loaded.
        val (option, packageNames) = _uiState.value?.splitConfig ?: return@launch
        tunnelRepository.save(TunnelConf.from(tunnel).withSplitTunnel(option, packageNames).toTunnelConfig())
        globalEffectRepository.post(GlobalSideEffect.Snackbar(StringValue.StringResource(R.string.config_changes_saved)))
    }
}
