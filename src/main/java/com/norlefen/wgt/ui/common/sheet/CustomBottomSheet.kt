/*
 * Shows a modal sheet of tappable rows, each with an icon and a label, and a check mark on any
 * selected one. Tapping a row only calls that option's onClick and does not close the sheet. If
 * the sheet should close on a pick, the option's onClick must also make the caller stop showing
 * it. onDismiss handles only swipe, Back and scrim taps.
 */
package com.norlefen.wgt.ui.common.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A modal bottom sheet listing options; closing it by swipe, back or scrim calls onDismiss. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomBottomSheet(options: List<SheetOption>, onDismiss: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        // Dividers go only between rows: three options give two dividers.
        options.forEachIndexed { index, option ->
            if (index > 0) HorizontalDivider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = option.onClick)
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The icon is decorative; the label beside it carries the meaning.
                Icon(imageVector = option.icon, contentDescription = null)
                // weight(1f) takes the leftover width, so the check mark sits at the row's end.
                Text(
                    text = option.label,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyLarge
                )
                // Each option with isSelected set shows a check, so several rows can be marked if
                // the caller sets more than one.
                if (option.isSelected) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
    }
}
