package com.norlefen.wgt.ui.common.button.surface

import androidx.annotation.StringRes
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.norlefen.wgt.ui.common.button.ScaledSwitch

/** One row of a [SurfaceSelectionGroupButton]: slots for the leading icon, title, description and trailing control. */
data class SelectionItem(
    val leadingIcon: (@Composable () -> Unit)? = null,
    val trailing: (@Composable () -> Unit)? = null,
    val title: @Composable () -> Unit,
    val description: (@Composable () -> Unit)? = null,
    val onClick: () -> Unit,
)

/** A row with a switch; a tap on the row flips it too. */
fun switchItem(icon: ImageVector?, @StringRes title: Int, checked: Boolean, onChange: (Boolean) -> Unit) =
    SelectionItem(
        leadingIcon = icon?.let { { Icon(it, contentDescription = null) } },
        trailing = { ScaledSwitch(checked = checked, onCheckedChange = onChange) },
        title = { Text(stringResource(title)) },
        onClick = { onChange(!checked) },
    )
