/*
 * Lets non-suspending callers copy plain text to the Compose clipboard or read it back. Each call
 * launches a coroutine in the supplied scope on the given dispatcher, Main by default, and returns
 * at once, so a read delivers its text through a callback.
 */
package com.norlefen.wgt.ui.common.functions

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClipboardHelper(
    private val clipboard: Clipboard,
    private val coroutineScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) {

    /**
     * Copy text to system clipboard
     */
    fun copy(text: String, label: String = "") {
        coroutineScope.launch(dispatcher) {
            clipboard.setClipEntry(
                ClipEntry(
                    ClipData.newPlainText(label, text)

                )
            )
        }
    }

    /**
     * Read text from system clipboard
     * Calls onResult ONCE with text or null
     */
    fun paste(onResult: (String?) -> Unit) {
        coroutineScope.launch(dispatcher) {
            // A missing clip entry gives null here, and only the first item's text is used.
            val clipText = clipboard
                .getClipEntry()
                ?.clipData
                ?.getItemAt(0)
                ?.text
                ?.toString()

            onResult(clipText)
        }
    }
}
