package com.norlefen.wgt.core.tunnel

import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.TunnelRepository
import com.norlefen.wgt.util.network.NetworkUtils
import com.zaneschepke.logcatter.LogReader
import com.zaneschepke.networkmonitor.NetworkMonitor
import javax.inject.Inject

/** Watches the running tunnels (ping monitoring); its behaviour comes with the monitoring issue. */
class TunnelMonitor @Inject constructor(
    private val settingsRepository: GeneralSettingRepository,
    private val tunnelsRepository: TunnelRepository,
    private val tunnelManager: TunnelManager,
    private val networkMonitor: NetworkMonitor,
    private val networkUtils: NetworkUtils,
    private val logReader: LogReader,
)
