/*
 * Builds a SelectionItem for the settings entry titled with the display_theme string, shown with a
 * palette icon and a forward button.
 */
package com.norlefen.wgt.ui.screens.settings.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norlefen.wgt.R
import com.norlefen.wgt.ui.common.button.ForwardButton
import com.norlefen.wgt.ui.common.button.surface.SelectionItem

@Composable
fun appearanceItem(onClick: () -> Unit): SelectionItem {
    // The row and its trailing ForwardButton both call onClick, so either tap leads to whatever
    // the caller supplies.
    return SelectionItem(
        leadingIcon = {
            Icon(
                imageVector = Icons.Outlined.Palette,
                contentDescription = null
            )
        },
        trailing = {
            ForwardButton(
                onClick = onClick
            )
        },
        title = {
            Text(
                text = stringResource(R.string.display_theme)
            )
        },
        onClick = onClick
    )
}
