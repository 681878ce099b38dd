package com.norlefen.wgt.core.shortcut

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.norlefen.wgt.core.tunnel.TunnelManager
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.TunnelRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * The target of the launcher shortcuts: a window-less activity that finishes at once; the
 * shortcuts issue adds the handling of the shortcut's intent.
 */
@AndroidEntryPoint(ComponentActivity::class)
class ShortcutsActivity : Hilt_ShortcutsActivity() {

    @Inject lateinit var settingsRepository: GeneralSettingRepository

    @Inject lateinit var tunnelsRepository: TunnelRepository

    @Inject lateinit var tunnelManager: TunnelManager

    @Inject lateinit var applicationScope: CoroutineScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
