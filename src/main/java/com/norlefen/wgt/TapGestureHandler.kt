package com.norlefen.wgt

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.norlefen.wgt.viewmodel.SharedAppViewModel
import kotlin.Lazy

/**
 * Handles tap gesture input to clear selected tunnels.
 *
 * The behavior is as follows:
 * - A tap clears any selection
 */
class TapGestureHandler(private val viewModel: Lazy<SharedAppViewModel>) : PointerInputEventHandler {
    /**
     * Runs as a suspending pointer-input block, so tap detection stays active until the
     * surrounding gesture scope is cancelled.
     */
    override suspend fun PointerInputScope.invoke() {
        // The view model is read lazily on each tap rather than at construction, so it is resolved
        // only when a tap actually occurs.
        detectTapGestures(
            onTap = {
                viewModel.value.clearSelectedTunnels()
            },
        )
    }
}
