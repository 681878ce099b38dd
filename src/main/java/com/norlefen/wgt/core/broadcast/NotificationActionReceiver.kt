/*
 * Receives the broadcasts that notification buttons send and maps the intent's action name back to
 * a NotificationAction entry. The work runs on the application scope. goAsync keeps the broadcast
 * pending until that coroutine ends, and the finally block finishes it whether the action succeeds
 * or throws.
 */
package com.norlefen.wgt.core.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norlefen.wgt.core.notification.NotificationAction
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.TunnelRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Carries out the buttons of the app's notifications (NotificationAction). */
@AndroidEntryPoint(BroadcastReceiver::class)
class NotificationActionReceiver : Hilt_NotificationActionReceiver() {

    @Inject lateinit var tunnelManager: TunnelManager

    @Inject lateinit var tunnelRepository: TunnelRepository

    @Inject lateinit var settingsRepository: GeneralSettingRepository

    @Inject lateinit var applicationScope: CoroutineScope

    override fun onReceive(context: Context, intent: Intent) {
        // This call must come first, because the lateinit fields are set only by the base class's
        // inject.
        super.onReceive(context, intent)
        // A null or unknown action returns here, before goAsync, so no pending result is opened
        // for it.
        val action = NotificationAction.entries.find { it.name == intent.action } ?: return
        val pendingResult = goAsync()
        applicationScope.launch {
            try {
                when (action) {
                    NotificationAction.TUNNEL_OFF -> tunnelManager.stopActiveTunnels()
                    // AutoTunnelService follows the setting and stops itself.
                    NotificationAction.AUTO_TUNNEL_OFF -> settingsRepository.updateAutoTunnelEnabled(false)
                }
            } finally {
                pendingResult.finish()
            }
        }
    }
}
