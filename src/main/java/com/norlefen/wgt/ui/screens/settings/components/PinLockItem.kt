/*
 * Builds the PIN lock settings row and returns it as a SelectionItem for the caller to place.
 */
package com.norlefen.wgt.ui.screens.settings.components

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norlefen.wgt.R
import com.norlefen.wgt.ui.common.button.ScaledSwitch
import com.norlefen.wgt.ui.common.button.surface.SelectionItem

/**
 * Both the switch and the row tap report the new desired state. The switch passes its toggled
 * value, and the row passes the negation of isPinLockEnabled, so false becomes true.
 */
@Composable
fun pinLockItem(isPinLockEnabled: Boolean, onClick: (Boolean) -> Unit): SelectionItem = SelectionItem(
    leadingIcon = {
        Icon(
            painter = painterResource(R.drawable.ic_lock),
            contentDescription = null,
        )
    },
    trailing = {
        ScaledSwitch(
            checked = isPinLockEnabled,
            onCheckedChange = onClick,
        )
    },
    title = {
        Text(
            text = "PIN Lock",
        )
    },
    onClick = { onClick(!isPinLockEnabled) },
)
