package com.norlefen.wgt.core.broadcast

import android.content.BroadcastReceiver
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.zaneschepke.logcatter.LogReader
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/** Boot and app-update broadcasts; its behaviour comes with the system issue (restart at boot). */
@AndroidEntryPoint(BroadcastReceiver::class)
class RestartReceiver : Hilt_RestartReceiver() {

    @Inject lateinit var applicationScope: CoroutineScope

    @Inject lateinit var tunnelManager: TunnelManager

    @Inject lateinit var logReader: LogReader

    @Inject lateinit var ioDispatcher: CoroutineDispatcher
}
