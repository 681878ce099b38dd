/*
 * Builds one clickable row whose background follows keyboard or D-pad focus. A single remembered
 * interaction source feeds both the clickable row and the focus reader, so the Surface colour
 * changes as focus enters or leaves the row.
 */
package com.norlefen.wgt.ui.common.button

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A full-width clickable row with a text and a trailing slot. On TV the focused row is highlighted,
 * since D-pad users have no touch feedback.
 */
@Composable
fun SelectionItemButton(
    text: String,
    onClick: () -> Unit,
    trailingContent: @Composable () -> Unit = {},
    isTvMenuItem: Boolean = false,
) {
    // Remembered so the same source lasts across recompositions; a new source on each pass would
    // lose the focus state read below.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Highlighted only when both isTvMenuItem and focus hold; otherwise transparent, so the
    // parent's colour shows through. Material3 Surface clips to its shape, keeping the ripple
    // inside the 8dp corners.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = if (isTvMenuItem && isFocused) MaterialTheme.colorScheme.surfaceVariant else Color.Transparent
    ) {
        // clickable is applied before padding, so the whole padded row is the touch and focus
        // target.
        Row(
            modifier = Modifier
                .clickable(interactionSource = interactionSource, indication = LocalIndication.current, onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all leftover width, so the trailing content stays at the
            // end and long text wraps instead of pushing it out.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge
            )
            trailingContent()
        }
    }
}
