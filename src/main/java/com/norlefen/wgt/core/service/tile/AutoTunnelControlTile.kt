package com.norlefen.wgt.core.service.tile

import android.service.quicksettings.TileService
import com.norlefen.wgt.core.service.ServiceManager
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.TunnelRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Quick-settings tile for auto-tunnelling; its behaviour comes with the auto-tunnel issue. */
@AndroidEntryPoint(TileService::class)
class AutoTunnelControlTile : Hilt_AutoTunnelControlTile() {

    @Inject lateinit var settingsRepository: GeneralSettingRepository

    @Inject lateinit var tunnelsRepository: TunnelRepository

    @Inject lateinit var serviceManager: ServiceManager
}
