package com.norlefen.wgt.core.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.norlefen.wgt.domain.repository.AppStateRepository
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.TunnelRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Remote control by other apps: broadcasts that start or stop a tunnel (by its name in
 * [EXTRA_TUNNEL_NAME]) or auto-tunnelling. Each is carried out only while remote control is on and
 * the intent's [EXTRA_KEY] is the remote key.
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class RemoteControlReceiver : Hilt_RemoteControlReceiver() {

    @Inject lateinit var applicationScope: CoroutineScope

    @Inject lateinit var appStateRepository: AppStateRepository

    @Inject lateinit var settingsRepository: GeneralSettingRepository

    @Inject lateinit var tunnelsRepository: TunnelRepository

    @Inject lateinit var tunnelManager: TunnelManager

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // A null action, or one not in ACTIONS, returns before goAsync, so no pending result is
        // left open.
        val action = intent.action ?: return
        if (action !in ACTIONS) return
        val pendingResult = goAsync()
        applicationScope.launch {
            try {
                val appState = appStateRepository.getAppState()
                // Nothing runs without a key. Otherwise a null key would match an intent that
                // carries no key extra.
                if (!appState.isRemoteControlEnabled || appState.remoteKey == null) return@launch
                if (intent.getStringExtra(EXTRA_KEY) != appState.remoteKey) return@launch
                // A missing or unknown tunnel name gives null, and the tunnel actions then do
                // nothing. The auto-tunnel actions don't use the tunnel.
                val tunnel = intent.getStringExtra(EXTRA_TUNNEL_NAME)?.let { tunnelsRepository.getByName(it) }
                when (action) {
                    ACTION_START_TUNNEL -> tunnel?.let { tunnelManager.startTunnel(it) }
                    ACTION_STOP_TUNNEL -> tunnel?.let { tunnelManager.stopTunnel(it) }
                    ACTION_START_AUTO_TUNNEL -> tunnelManager.setAutoTunnelEnabled(true)
                    ACTION_STOP_AUTO_TUNNEL -> tunnelManager.setAutoTunnelEnabled(false)
                }
            } finally {
                // Reached on every path, including the early returns above, so the broadcast
                // always ends.
                pendingResult.finish()
            }
        }
    }

    companion object {
        const val ACTION_START_TUNNEL = "com.norlefen.wgt.START_TUNNEL"
        const val ACTION_STOP_TUNNEL = "com.norlefen.wgt.STOP_TUNNEL"
        const val ACTION_START_AUTO_TUNNEL = "com.norlefen.wgt.START_AUTO_TUNNEL"
        const val ACTION_STOP_AUTO_TUNNEL = "com.norlefen.wgt.STOP_AUTO_TUNNEL"

        /** The remote key that the system features screen shows. */
        const val EXTRA_KEY = "key"

        /** The name of the tunnel to start or stop. */
        const val EXTRA_TUNNEL_NAME = "tunnelName"

        /**
         * This must list every action handled in onReceive. Anything else is dropped before
         * goAsync.
         */
        private val ACTIONS = setOf(ACTION_START_TUNNEL, ACTION_STOP_TUNNEL, ACTION_START_AUTO_TUNNEL, ACTION_STOP_AUTO_TUNNEL)
    }
}
