/*
 * Builds a settings row whose switch and row tap both report the new on/off state through one
 * callback; the caller keeps the state and passes it back as enabled.
 */
package com.norlefen.wgt.ui.screens.settings.system.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norlefen.wgt.R
import com.norlefen.wgt.ui.common.button.ScaledSwitch
import com.norlefen.wgt.ui.common.button.surface.SelectionItem

@Composable
fun restartAtBootItem(
    enabled: Boolean,
    onChange: (Boolean) -> Unit,
): SelectionItem =
    SelectionItem(
        title = { Text(stringResource(R.string.restart_at_boot)) },
        trailing = {
            ScaledSwitch(
                checked = enabled,
                onCheckedChange = onChange,
            )
        },
        description = { Text(stringResource(R.string.restart_at_boot_description)) },
        onClick = { onChange(!enabled) },
    )
