/*
 * Renders slot text in one of two fixed styles: TITLE in bodyLarge on onSurface, DESCRIPTION in
 * the smaller bodySmall on onSurfaceVariant.
 */
package com.norlefen.wgt.ui.common.button.surface

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

enum class SelectionLabelType {
    TITLE,
    DESCRIPTION,
}

/** Text for a [SelectionItem] slot, styled by its role. */
@Composable
fun SelectionItemLabel(text: String, labelType: SelectionLabelType) {
    // The when covers both enum values; a new label type needs its own branch here, or this will
    // not compile.
    when (labelType) {
        SelectionLabelType.TITLE -> Text(
            text = text,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurface
        )
        SelectionLabelType.DESCRIPTION -> Text(
            text = text,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
