/*
 * Draws a card of selection rows: the group composable stacks items in a column on the
 * surfaceContainer colour, and the private row composable fills each item's slots. The row passes
 * colour and text style down through composition locals, so slot lambdas using plain Text and Icon
 * take them on without styling themselves.
 */
package com.norlefen.wgt.ui.common.button.surface

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A rounded surface holding [items] as clickable rows, separated by dividers. */
@Composable
fun SurfaceSelectionGroupButton(items: List<SelectionItem>, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceContainer
    ) {
        Column {
            // Dividers go only between rows: three items give two dividers, and a single item gets
            // none.
            items.forEachIndexed { index, item ->
                if (index > 0) {
                    // The 16dp inset matches the rows' horizontal padding, so a divider lines up
                    // with the row content.
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = MaterialTheme.colorScheme.outlineVariant
                    )
                }
                SelectionRow(item)
            }
        }
    }
}

@Composable
private fun SelectionRow(item: SelectionItem) {
    // clickable comes after heightIn and before padding, so the whole row, at least 56dp tall,
    // takes taps; the Surface's rounded clip keeps the ripple inside the card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .clickable(onClick = item.onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item.leadingIcon?.let {
            // Icon tints with LocalContentColor by default, so the leading icon comes out muted.
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurfaceVariant) {
                it()
            }
        }
        // weight(1f) gives the text column the leftover width, pushing the trailing control to the
        // end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // The title gets bodyLarge but keeps the Surface's content colour.
            ProvideTextStyle(MaterialTheme.typography.bodyLarge) {
                item.title()
            }
            // When a description is present it is both smaller and muted; when null, the column
            // holds only the title.
            item.description?.let {
                CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurfaceVariant) {
                    ProvideTextStyle(MaterialTheme.typography.bodySmall) {
                        it()
                    }
                }
            }
        }
        item.trailing?.let {
            // CenterEnd keeps a narrow trailing control flush with the end of the row.
            Box(contentAlignment = Alignment.CenterEnd) {
                it()
            }
        }
    }
}
