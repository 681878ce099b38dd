/*
 * Quick-settings tile that shows the saved auto-tunnel setting and flips it on tap. While the tile
 * is listening, one coroutine collects the settings flow and sets the tile to ACTIVE or INACTIVE.
 * onStopListening cancels that coroutine. A tap reads the current setting and asks ServiceManager
 * to save the opposite value and start or stop AutoTunnelService. All work runs in one main-thread
 * scope, which onDestroy cancels.
 */
package com.norlefen.wgt.core.service.tile

import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import com.norlefen.wgt.core.service.ServiceManager
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.TunnelRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Quick-settings tile that turns auto-tunnelling on and off; it is active while auto-tunnelling is on. */
@AndroidEntryPoint(TileService::class)
class AutoTunnelControlTile : Hilt_AutoTunnelControlTile() {

    @Inject lateinit var settingsRepository: GeneralSettingRepository

    @Inject lateinit var tunnelsRepository: TunnelRepository

    @Inject lateinit var serviceManager: ServiceManager

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private var listening: Job? = null

    override fun onStartListening() {
        super.onStartListening()
        // Cancelling first keeps at most one collector running if listening starts again without a
        // stop in between.
        listening?.cancel()
        listening = scope.launch {
            // The state follows the saved setting, not ServiceManager.autoTunnelActive, so the
            // tile turns on as soon as the setting is saved, before the service has started.
            settingsRepository.flow.collect { settings ->
                qsTile?.run {
                    state = if (settings.isAutoTunnelEnabled) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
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
            if (settingsRepository.getSettings().isAutoTunnelEnabled) serviceManager.stopAutoTunnel()
            else serviceManager.startAutoTunnel()
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
