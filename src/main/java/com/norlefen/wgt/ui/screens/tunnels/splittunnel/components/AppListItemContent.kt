/*
 * Draws one installed app as a full-width clickable row. The app's name and package name are
 * stacked on the left, each cut to one line with an ellipsis, and a checkbox sits on the right.
 * The caller owns the selection state; the row only reports the value it wants.
 */
package com.norlefen.wgt.ui.screens.tunnels.splittunnel.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norlefen.wgt.domain.model.InstalledPackage

/** One app of the split-tunnel list; the row and its checkbox both report the new selection. */
@Composable
fun AppListItemContent(
    installedPackage: InstalledPackage,
    isSelected: Boolean,
    onSelectionToggle: (Boolean) -> Unit,
) {
    // A row click reports the inverse of isSelected, and the checkbox reports its own new value,
    // so both paths hand the callback the same Boolean.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelectionToggle(!isSelected) }
            .padding(horizontal = 24.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Weight 1f gives the text column all the width left after the checkbox, so long names are
        // ellipsized rather than pushing the checkbox off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = installedPackage.name,
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = installedPackage.packageName,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        Checkbox(checked = isSelected, onCheckedChange = onSelectionToggle)
    }
}
