/*
 * Shows a bottom sheet with one option per AppMode and marks the current mode as selected.
 * Choosing an option closes the sheet and reports that mode, leaving the parent to hold the
 * current mode.
 */
package com.norlefen.wgt.ui.screens.settings.proxy.compoents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.norlefen.wgt.data.model.AppMode
import com.norlefen.wgt.ui.common.sheet.CustomBottomSheet
import com.norlefen.wgt.ui.common.sheet.SheetOption
import com.norlefen.wgt.util.extensions.asIcon
import com.norlefen.wgt.util.extensions.asTitleString

@Composable
fun AppModeBottomSheet(
    onAppModeChange: (AppMode) -> Unit,
    appMode: AppMode,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // Options appear in the enum's declaration order.
    CustomBottomSheet(
        options = AppMode.entries.map { mode ->
            SheetOption(
                icon = mode.asIcon(),
                label = mode.asTitleString(context),
                onClick = remember(onDismiss, onAppModeChange, mode) {{
                    // The sheet is dismissed first and the mode change is reported second; the
                    // remembered lambda is rebuilt only when a callback or the mode changes.
                    onDismiss()
                    onAppModeChange(mode)
                }},
                isSelected = appMode == mode
            )
        },
        onDismiss = remember(onDismiss) {{
            onDismiss()
        }},
    )
}
