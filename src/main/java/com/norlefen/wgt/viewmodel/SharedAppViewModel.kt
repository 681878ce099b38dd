/*
 * Gathers the state the main window shares across screens: the app state and two settings fields
 * as hot flows that start at once, plus the app-wide side-effect stream. It also keeps an
 * in-memory multi-selection of tunnels, which the delete action takes and empties. Root requests
 * run on the IO dispatcher and call back only once the root shell has started.
 */
package com.norlefen.wgt.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlefen.wgt.R
import com.norlefen.wgt.core.service.ServiceManager
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.norlefen.wgt.data.model.AppMode
import com.norlefen.wgt.di.AppShell
import com.norlefen.wgt.di.IoDispatcher
import com.norlefen.wgt.domain.model.AppState
import com.norlefen.wgt.domain.model.TunnelConf
import com.norlefen.wgt.domain.repository.AppStateRepository
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.GlobalEffectRepository
import com.norlefen.wgt.domain.repository.TunnelRepository
import com.norlefen.wgt.domain.sideeffect.GlobalSideEffect
import com.norlefen.wgt.util.FileUtils
import com.norlefen.wgt.util.StringValue
import com.wireguard.android.util.RootShell
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The app-wide state of the main window, and the tunnels the user has selected. */
@HiltViewModel
class SharedAppViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appStateRepository: AppStateRepository,
    private val serviceManager: ServiceManager,
    private val tunnelManager: TunnelManager,
    private val globalEffectRepository: GlobalEffectRepository,
    private val tunnelRepository: TunnelRepository,
    private val settingsRepository: GeneralSettingRepository,
    private val fileUtils: FileUtils,
    @AppShell private val rootShell: Provider<RootShell>,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * The selection is kept in the order of toggling, and identity is the tunnel id, so a changed
     * copy of the same tunnel still counts as selected.
     */
    private val _selectedTunnels = MutableStateFlow<List<TunnelConf>>(emptyList())
    val selectedTunnels: StateFlow<List<TunnelConf>> = _selectedTunnels.asStateFlow()

    val appState: StateFlow<AppState> =
        appStateRepository.flow.stateIn(viewModelScope, SharingStarted.Eagerly, AppState())

    /**
     * Null means the settings row has not been read yet.
     */
    val appMode: StateFlow<AppMode?> =
        settingsRepository.flow.map { it.appMode }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * False until the settings row is read, so the button starts hidden.
     */
    val isWarpButtonVisible: StateFlow<Boolean> =
        settingsRepository.flow.map { it.isWarpButtonVisible }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Effects for the whole app, e.g. the snackbars of every screen. */
    val globalSideEffect: SharedFlow<GlobalSideEffect> = globalEffectRepository.flow

    /** Adds the tunnel to the selection, or takes it out when it is already in. */
    fun toggleSelectedTunnel(tunnel: TunnelConf) {
        // Example: with A and B selected, toggling B (matched by id) leaves [A], and toggling C
        // then gives [A, C]. update retries the lambda on a concurrent change, so toggles are not
        // lost.
        _selectedTunnels.update { selected ->
            if (selected.any { it.id == tunnel.id }) selected.filterNot { it.id == tunnel.id } else selected + tunnel
        }
    }

    fun clearSelectedTunnels() {
        _selectedTunnels.value = emptyList()
    }

    /** Asks for root through the app's root shell; when it is refused a snackbar says so and onGranted is not called. */
    fun requestRoot(onGranted: () -> Unit) {
        // Starting the shell runs on the IO dispatcher, so onGranted is called there too, not on
        // the main thread.
        viewModelScope.launch(ioDispatcher) {
            try {
                rootShell.get().start()
            } catch (e: Exception) {
                globalEffectRepository.post(GlobalSideEffect.Snackbar(StringValue.StringResource(R.string.error_root_denied)))
                return@launch
            }
            onGranted()
        }
    }

    /** Deletes the selected tunnels; a running one is taken down first. */
    fun deleteSelectedTunnels() {
        // The selection is taken and cleared before any deletion, so a second call finds it empty
        // and cannot delete the same tunnels twice.
        val selected = _selectedTunnels.value
        clearSelectedTunnels()
        viewModelScope.launch(ioDispatcher) {
            selected.forEach { tunnel ->
                val tunnelConfig = tunnel.toTunnelConfig()
                // Deletion waits on a successful stop. When stopping fails the tunnel is kept, the
                // loop goes on to the next one, and nothing is shown.
                tunnelManager.stopTunnel(tunnelConfig).onSuccess { tunnelRepository.delete(tunnelConfig) }
            }
        }
    }
}
