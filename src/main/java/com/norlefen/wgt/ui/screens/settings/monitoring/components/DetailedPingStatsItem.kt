/*
 * Builds the settings row that toggles detailed ping stats and returns it as a SelectionItem
 * rather than drawing it. The caller holds the flag, so the switch only moves once the caller
 * passes the new value back in.
 */
package com.norlefen.wgt.ui.screens.settings.monitoring.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.norlefen.wgt.ui.common.button.ScaledSwitch
import com.norlefen.wgt.ui.common.button.surface.SelectionItem

@Composable
fun detailedPingStatsItem(
    detailedPingStatsEnabled: Boolean,
    onChange: (Boolean) -> Unit,
): SelectionItem {
    // Tapping the row sends the negated flag, just as tapping the switch would.
    return SelectionItem(
        leadingIcon = { Icon(imageVector = Icons.Outlined.Timer, contentDescription = "Detailed ping stats enabled") },
        title = { Text("Detailed ping stats") },
        trailing = {
            ScaledSwitch(
                checked = detailedPingStatsEnabled,
                onCheckedChange = onChange
            )
        },
        onClick = {
            onChange(!detailedPingStatsEnabled)
        }
    )
}
