/*
 * Describes the row that turns ping monitoring on or off as a SelectionItem; the caller keeps the
 * flag and receives every requested change through onChange.
 */
package com.norlefen.wgt.ui.screens.settings.monitoring.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.norlefen.wgt.ui.common.button.ScaledSwitch
import com.norlefen.wgt.ui.common.button.surface.SelectionItem

@Composable
fun enablePingMonitoringItem(
    isPingEnabled: Boolean,
    onChange: (Boolean) -> Unit,
): SelectionItem {
    // Both inputs lead to one callback: the switch passes its new checked value, and a row click
    // passes !isPingEnabled, so false becomes true.
    return SelectionItem(
        leadingIcon = { Icon(imageVector = Icons.Outlined.Home, contentDescription = "Home") },
        title = { Text("Enable ping monitoring") },
        trailing = {
            ScaledSwitch(
                checked = isPingEnabled,
                onCheckedChange = onChange
            )
        },
        onClick = {
            onChange(!isPingEnabled)
        }
    )
}
