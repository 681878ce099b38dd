package com.norlefen.wgt.core.service.tile

import android.service.quicksettings.TileService
import com.norlefen.wgt.core.service.ServiceManager
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.norlefen.wgt.domain.repository.TunnelRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Quick-settings tile for a tunnel; its behaviour comes with the auto-tunnel issue. */
@AndroidEntryPoint(TileService::class)
class TunnelControlTile : Hilt_TunnelControlTile() {

    @Inject lateinit var tunnelsRepository: TunnelRepository

    @Inject lateinit var serviceManager: ServiceManager

    @Inject lateinit var tunnelManager: TunnelManager
}
