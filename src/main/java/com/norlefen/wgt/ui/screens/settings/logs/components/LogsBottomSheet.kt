/*
 * Shows a bottom sheet with two log actions, export and delete, and hands each choice and the
 * dismissal to the caller's callbacks.
 */
package com.norlefen.wgt.ui.screens.settings.logs.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.FolderZip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.norlefen.wgt.R
import com.norlefen.wgt.ui.common.sheet.CustomBottomSheet
import com.norlefen.wgt.ui.common.sheet.SheetOption

@Composable
fun LogsBottomSheet(
    onExport: () -> Unit,
    onDelete: () -> Unit,
    onDismiss: () -> Unit
) {
    // Each option pairs an icon and a localized label with the caller's callback as given.
    val options = listOf(
        SheetOption(Icons.Outlined.FolderZip, stringResource(R.string.export_logs), onExport),
        SheetOption(Icons.Outlined.Delete, stringResource(R.string.delete_logs), onDelete)
    )

    // remember keyed on onDismiss keeps the same wrapper lambda across recompositions until a new
    // onDismiss arrives.
    CustomBottomSheet(options, remember(onDismiss) { { onDismiss() } })
}
