package com.norlefen.wgt.core.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.norlefen.wgt.domain.repository.TunnelRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** wg-quick announces a change of the kernel's tunnels; the tunnels' states are read again from the backend. */
@AndroidEntryPoint(BroadcastReceiver::class)
class KernelReceiver : Hilt_KernelReceiver() {

    @Inject lateinit var applicationScope: CoroutineScope

    @Inject lateinit var tunnelRepository: TunnelRepository

    @Inject lateinit var tunnelManager: TunnelManager

    override fun onReceive(context: Context, intent: Intent) {
        // The fields below are injected by this call.
        super.onReceive(context, intent)
        if (intent.action != REFRESH_TUNNELS_ACTION) return
        // goAsync keeps the broadcast alive after onReceive returns. finish is called in finally,
        // so the broadcast ends even when the refresh throws.
        val pendingResult = goAsync()
        applicationScope.launch {
            try {
                tunnelManager.refreshTunnelStates()
            } finally {
                pendingResult.finish()
            }
        }
    }

    companion object {
        /** The broadcast that wg-quick on Android sends after it brings a tunnel up or down. */
        const val REFRESH_TUNNELS_ACTION = "com.wireguard.android.action.REFRESH_TUNNEL_STATES"
    }
}
