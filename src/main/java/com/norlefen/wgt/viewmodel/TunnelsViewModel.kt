package com.norlefen.wgt.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.norlefen.wgt.R
import com.norlefen.wgt.core.tunnel.TunnelHealth
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.norlefen.wgt.core.tunnel.TunnelState
import com.norlefen.wgt.domain.model.TunnelConf
import com.norlefen.wgt.domain.repository.AppStateRepository
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.GlobalEffectRepository
import com.norlefen.wgt.domain.repository.TunnelRepository
import com.norlefen.wgt.domain.sideeffect.GlobalSideEffect
import com.norlefen.wgt.service.WarpConfigGenerator
import com.norlefen.wgt.ui.state.TunnelsUiState
import com.norlefen.wgt.util.FileUtils
import com.norlefen.wgt.util.StringValue
import com.norlefen.wgt.util.extensions.globalSplitTunnel
import com.norlefen.wgt.util.extensions.withSplitTunnel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import org.orbitmvi.orbit.OrbitContainerHost
import org.orbitmvi.orbit.viewmodel.orbitContainer

// OrbitContainerHost<S, S, SE> is orbit 12's name for ContainerHost<S, SE>.
@HiltViewModel
class TunnelsViewModel @Inject constructor(
    val tunnelRepository: TunnelRepository,
    private val generalSettingRepository: GeneralSettingRepository,
    private val appStateRepository: AppStateRepository,
    private val fileUtils: FileUtils,
    private val globalEffectRepository: GlobalEffectRepository,
    private val tunnelManager: TunnelManager,
    private val warpConfigGenerator: WarpConfigGenerator,
) : ViewModel(), OrbitContainerHost<TunnelsUiState, TunnelsUiState, GlobalSideEffect> {

    // The stored tunnels, in position order, kept in the state for as long as the model lives.
    override val container = orbitContainer<TunnelsUiState, GlobalSideEffect>(TunnelsUiState()) {
        // Collects for the container's whole life. Each emission replaces the full list, so
        // deleted tunnels leave the state too.
        tunnelRepository.flow.collect { tunnels ->
            reduce { state.copy(tunnels = tunnels.map(TunnelConf::from)) }
        }
    }

    /** What TunnelMonitor last saw of each running tunnel (statistics, ping health), by tunnel id. */
    val tunnelHealth: StateFlow<Map<Int, TunnelHealth>> = tunnelManager.tunnelHealth

    /** The tunnels that are up or on their way up or down, by tunnel id; a tunnel not in the map is off. */
    val activeTunnels: StateFlow<Map<Int, TunnelState>> = tunnelManager.activeTunnels

    /** Turns the tunnel on or off; a failure shows the backend's reason in a snackbar and the tunnel stays as it was. */
    fun setTunnelActive(tunnel: TunnelConf, active: Boolean) = intent {
        val tunnelConfig = tunnel.toTunnelConfig()
        // Both calls return a Result; only a failure is acted on here.
        val result = if (active) tunnelManager.startTunnel(tunnelConfig) else tunnelManager.stopTunnel(tunnelConfig)
        result.onFailure { e ->
            // Some backends (RootShell) give no message: name the exception instead.
            val reason = e.message?.let { StringValue.DynamicString(it) }
                ?: StringValue.StringResource(R.string.unknown_error, e.javaClass.simpleName)
            // this@TunnelsViewModel picks the model's postSideEffect, which goes to the app-wide
            // stream, over the intent scope's own postSideEffect of the container.
            this@TunnelsViewModel.postSideEffect(GlobalSideEffect.Snackbar(reason))
        }
    }

    /** The user refused the VPN permission that starting a tunnel in VPN or lock-down mode needs. */
    fun onVpnPermissionDenied() = intent {
        // Goes through the global stream like every other snackbar of this model.
        this@TunnelsViewModel.postSideEffect(
            GlobalSideEffect.Snackbar(StringValue.StringResource(R.string.vpn_permission_denied_message))
        )
    }

    /** Global side effects go to the app-wide stream that the main window shows. */
    suspend fun postSideEffect(effect: GlobalSideEffect) {
        // The main window listens to this repository, not to this container's side effects.
        globalEffectRepository.post(effect)
    }

    /** New imports take the saved global split tunnelling; while none is saved they keep their own. */
    suspend fun applyGlobalSplitTunnelingToConfigs(configs: List<TunnelConf>): List<TunnelConf> {
        // With no global split saved, the configs come back unchanged.
        val (option, packageNames) = appStateRepository.getAppState().globalSplitTunnel() ?: return configs
        // Each config gets the same option and package set.
        return configs.map { it.withSplitTunnel(option, packageNames) }
    }

    /** Imports the tunnels of a picked file: one .conf, or a .zip of .conf files. */
    fun importFromUri(uri: Uri) = intent {
        // Only a wrong extension and I/O errors get their own message; any other exception is not
        // caught here.
        val configs = try {
            fileUtils.readTunnelConfigs(uri)
        } catch (e: FileUtils.InvalidFileExtensionException) {
            this@TunnelsViewModel.postSideEffect(
                GlobalSideEffect.Snackbar(StringValue.StringResource(R.string.error_file_extension))
            )
            return@intent
        } catch (e: IOException) {
            this@TunnelsViewModel.postSideEffect(
                GlobalSideEffect.Snackbar(StringValue.StringResource(R.string.read_failed))
            )
            return@intent
        }
        // The same import as the clipboard one, which passes a one-entry map of name to config
        // text.
        importTunnelConfigs(configs, this@TunnelsViewModel)
    }

    /** Imports one config pasted from the clipboard under [name]. */
    fun importFromClipboard(name: String, config: String) = intent {
        // A one-entry map, so this import takes the same path as a file import.
        importTunnelConfigs(mapOf(name to config), this@TunnelsViewModel)
    }
}
