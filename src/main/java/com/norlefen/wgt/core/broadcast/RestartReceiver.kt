/*
 * Handles the boot-completed and package-replaced broadcasts and drops every other action. For
 * these two, TunnelManager restores its previous tunnel state on the IO dispatcher, while goAsync
 * holds the broadcast open.
 */
package com.norlefen.wgt.core.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.zaneschepke.logcatter.LogReader
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** At boot and after an app update, brings back the tunnels that were on when restart at boot is on. */
@AndroidEntryPoint(BroadcastReceiver::class)
class RestartReceiver : Hilt_RestartReceiver() {

    @Inject lateinit var applicationScope: CoroutineScope

    @Inject lateinit var tunnelManager: TunnelManager

    @Inject lateinit var logReader: LogReader

    @Inject lateinit var ioDispatcher: CoroutineDispatcher

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // A null action also fails both checks, so it returns before goAsync is called.
        if (intent.action != Intent.ACTION_BOOT_COMPLETED && intent.action != Intent.ACTION_MY_PACKAGE_REPLACED) return
        val pendingResult = goAsync()
        applicationScope.launch(ioDispatcher) {
            try {
                tunnelManager.restorePreviousState()
            } finally {
                // The call sits in finally, so the pending broadcast is finished even when
                // restoring throws.
                pendingResult.finish()
            }
        }
    }
}
