package com.norlefen.wgt.core.shortcut

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.TunnelRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The target of the launcher shortcuts (ShortcutManager): a window-less activity that carries out
 * the shortcut's action (start the default tunnel, stop the running ones, start or stop auto-tunnelling) and finishes.
 */
@AndroidEntryPoint(ComponentActivity::class)
class ShortcutsActivity : Hilt_ShortcutsActivity() {

    @Inject lateinit var settingsRepository: GeneralSettingRepository

    @Inject lateinit var tunnelsRepository: TunnelRepository

    @Inject lateinit var tunnelManager: TunnelManager

    @Inject lateinit var applicationScope: CoroutineScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before finish() and captured by value, so the launched work does not depend on the
        // activity.
        val action = intent.action
        // The work outlives this activity, which finishes at once.
        applicationScope.launch {
            when (action) {
                // With no default tunnel nothing starts. An action that matches no branch is
                // ignored.
                ACTION_START_TUNNEL -> tunnelsRepository.getDefaultTunnel()?.let { tunnelManager.startTunnel(it) }
                ACTION_STOP_TUNNEL -> tunnelManager.stopActiveTunnels()
                ACTION_START_AUTO_TUNNEL -> tunnelManager.setAutoTunnelEnabled(true)
                ACTION_STOP_AUTO_TUNNEL -> tunnelManager.setAutoTunnelEnabled(false)
            }
        }
        // Finishes at once without waiting for the work, so the shortcut never shows a window.
        finish()
    }

    /**
     * A pinned shortcut keeps its intent's action. If these strings are renamed, an old shortcut
     * matches no branch and does nothing.
     */
    companion object {
        const val ACTION_START_TUNNEL = "com.norlefen.wgt.shortcut.START_TUNNEL"
        const val ACTION_STOP_TUNNEL = "com.norlefen.wgt.shortcut.STOP_TUNNEL"
        const val ACTION_START_AUTO_TUNNEL = "com.norlefen.wgt.shortcut.START_AUTO_TUNNEL"
        const val ACTION_STOP_AUTO_TUNNEL = "com.norlefen.wgt.shortcut.STOP_AUTO_TUNNEL"
    }
}
