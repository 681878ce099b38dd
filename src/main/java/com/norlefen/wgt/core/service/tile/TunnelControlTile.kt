/*
 * Quick-settings tile that starts the default tunnel when none is up, or stops all running
 * tunnels. While listening, it combines the active tunnels with the stored tunnel list. Whether
 * any tunnel is up sets the tile state. The label comes from the first stored tunnel that is
 * running, else the primary one, else the first one; the string resource is used only when no
 * tunnel is stored. A tap decides from the current active-tunnel value, not from the tile state.
 * The scope runs on the main thread and is cancelled in onDestroy.
 */
package com.norlefen.wgt.core.service.tile

import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import android.util.Log
import com.norlefen.wgt.R
import com.norlefen.wgt.core.service.ServiceManager
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.norlefen.wgt.domain.repository.TunnelRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Quick-settings tile for the default tunnel: a tap starts it, or stops the tunnels that are up.
 * It is active while a tunnel is up and is labelled with that tunnel's name (else the default's).
 */
@AndroidEntryPoint(TileService::class)
class TunnelControlTile : Hilt_TunnelControlTile() {

    @Inject lateinit var tunnelsRepository: TunnelRepository

    @Inject lateinit var serviceManager: ServiceManager

    @Inject lateinit var tunnelManager: TunnelManager

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private var listening: Job? = null

    override fun onStartListening() {
        super.onStartListening()
        listening?.cancel()
        listening = scope.launch {
            // This re-emits whenever either flow changes. For example, with the list [A (primary),
            // B] and only B's id active, the result is (true, B); with nothing active, it is
            // (false, A).
            combine(tunnelManager.activeTunnels, tunnelsRepository.flow) { active, tunnels ->
                active.isNotEmpty() to
                    (tunnels.firstOrNull { it.id in active } ?: tunnels.firstOrNull { it.isPrimaryTunnel } ?: tunnels.firstOrNull())
            }.collect { (isUp, tunnel) ->
                qsTile?.run {
                    state = if (isUp) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
                    label = tunnel?.name ?: getString(R.string.tunnel_control)
                    updateTile()
                }
            }
        }
    }

    override fun onStopListening() {
        listening?.cancel()
        super.onStopListening()
    }

    override fun onClick() {
        super.onClick()
        scope.launch {
            if (tunnelManager.activeTunnels.value.isNotEmpty()) {
                tunnelManager.stopActiveTunnels()
            } else {
                // If there is no default tunnel, the tap does nothing.
                val tunnel = tunnelsRepository.getDefaultTunnel() ?: return@launch
                tunnelManager.startTunnel(tunnel).onFailure { Log.w(TAG, "Starting ${tunnel.name} failed", it) }
            }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private companion object {
        const val TAG = "TunnelControlTile"
    }
}
