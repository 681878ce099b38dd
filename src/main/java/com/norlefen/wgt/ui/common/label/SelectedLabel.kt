/*
 * Shows the localised "selected" text in the theme's primary colour at labelMedium size, for use
 * in the trailing slot of the current choice.
 */
package com.norlefen.wgt.ui.common.label

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norlefen.wgt.R

/** Marks the current choice in a list. */
@Composable
fun SelectedLabel() {
    Text(
        text = stringResource(R.string.selected),
        style = MaterialTheme.typography.labelMedium,
        color = MaterialTheme.colorScheme.primary
    )
}
