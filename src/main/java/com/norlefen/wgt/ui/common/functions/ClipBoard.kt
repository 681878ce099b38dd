/*
 * Supplies a ClipboardHelper built from the composition's clipboard and a coroutine scope, reusing
 * one instance across recompositions.
 */
package com.norlefen.wgt.ui.common.functions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalClipboard
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberClipboardHelper(
    coroutineScope: CoroutineScope = rememberCoroutineScope()
): ClipboardHelper {
    val clipboard = LocalClipboard.current

    // Keyed on both inputs, so a changed clipboard or scope yields a fresh helper.
    return remember(clipboard, coroutineScope) {
        ClipboardHelper(
            clipboard = clipboard,
            coroutineScope = coroutineScope
        )
    }
}
