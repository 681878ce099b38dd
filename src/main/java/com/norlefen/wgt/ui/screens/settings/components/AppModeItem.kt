/*
 * Builds a SelectionItem for the backend mode entry and returns it for the caller to place, rather
 * than drawing it here. The description shows the current AppMode, and both the row and its
 * trailing menu button call the same onClick.
 */
package com.norlefen.wgt.ui.screens.settings.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Apps
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.norlefen.wgt.R
import com.norlefen.wgt.data.model.AppMode
import com.norlefen.wgt.ui.common.button.surface.SelectionItem
import com.norlefen.wgt.ui.common.button.surface.SelectionItemLabel
import com.norlefen.wgt.ui.common.button.surface.SelectionLabelType
import com.norlefen.wgt.util.extensions.asTitleString

@Composable
fun appModeItem(appMode: AppMode, onClick: () -> Unit): SelectionItem {
    // Read here because asTitleString needs a Context, which the description lambda uses.
    val context = LocalContext.current
    return SelectionItem(
        leadingIcon = {
            Icon(
                imageVector = Icons.Outlined.Apps,
                contentDescription = null
            )
        },
        trailing = {
            IconButton(onClick = onClick) {
                // Both icons pass a null contentDescription, so the menu button exposes no label
                // of its own to accessibility services.
                Icon(
                    imageVector = Icons.Outlined.Menu,
                    contentDescription = null
                )
            }
        },
        title = {
            Text(
                text = stringResource(R.string.backend_mode)
            )
        },
        description = {
            SelectionItemLabel(
                text = stringResource(R.string.current_template, appMode.asTitleString(context)),
                labelType = SelectionLabelType.DESCRIPTION
            )
        },
        onClick = onClick
    )
}
