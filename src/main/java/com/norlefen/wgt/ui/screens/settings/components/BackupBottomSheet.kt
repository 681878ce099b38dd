/*
 * Shows a bottom sheet with backup and restore options. Each option closes the sheet and then asks
 * the hosting MainActivity to run the matching operation.
 */
package com.norlefen.wgt.ui.screens.settings.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Restore
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.norlefen.wgt.MainActivity
import com.norlefen.wgt.R
import com.norlefen.wgt.ui.common.sheet.CustomBottomSheet
import com.norlefen.wgt.ui.common.sheet.SheetOption

@Composable
fun BackupBottomSheet(onDismiss: () -> Unit) {
    // If this context is not a MainActivity, the as? cast yields null, and tapping an option only
    // dismisses the sheet.
    val context = LocalContext.current
    // Each option calls onDismiss before the activity method, so the sheet is already closing when
    // backup or restore begins.
    val options = listOf(
        SheetOption(
            icon = ImageVector.vectorResource(R.drawable.database),
            label = stringResource(R.string.backup_application),
            onClick = {
                onDismiss()
                (context as? MainActivity)?.performBackup()
            }
        ),
        SheetOption(
            icon = Icons.Outlined.Restore,
            label = stringResource(R.string.restore_application),
            onClick = {
                onDismiss()
                (context as? MainActivity)?.performRestore()
            }
        )
    )

    CustomBottomSheet(options = options, onDismiss = onDismiss)
}
