package com.norlefen.wgt.core.broadcast

import android.content.BroadcastReceiver
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.norlefen.wgt.domain.repository.AppStateRepository
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.TunnelRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/** Remote-control intents from other apps; its behaviour comes with the system issue. */
@AndroidEntryPoint(BroadcastReceiver::class)
class RemoteControlReceiver : Hilt_RemoteControlReceiver() {

    @Inject lateinit var applicationScope: CoroutineScope

    @Inject lateinit var appStateRepository: AppStateRepository

    @Inject lateinit var settingsRepository: GeneralSettingRepository

    @Inject lateinit var tunnelsRepository: TunnelRepository

    @Inject lateinit var tunnelManager: TunnelManager
}
