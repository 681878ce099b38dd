/*
 * Maps one Address's resource ids for name, address and icon to a SelectionItem. It returns the
 * item instead of drawing it, so the caller decides where it is placed.
 */
package com.norlefen.wgt.ui.screens.support.donate.crypto.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norlefen.wgt.R
import com.norlefen.wgt.ui.common.button.surface.SelectionItem
import com.norlefen.wgt.ui.screens.support.donate.crypto.Address

/**
 * A row showing the coin and its address; the row and its copy button both hand the resolved
 * address text to copyToClipboard.
 */
@Composable
fun Address.addressItem(copyToClipboard: (String) -> Unit): SelectionItem {
    // Resolved once during composition so both copy paths use the exact text shown; needing
    // stringResource is why the function is composable even though it returns a value.
    val addressText = stringResource(address)
    return SelectionItem(
        leadingIcon = {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
        },
        trailing = {
            IconButton(onClick = { copyToClipboard(addressText) }) {
                // Unlike the decorative leading icon, this button gets a content description
                // because it has no visible label. The description line below uses MiddleEllipsis,
                // which keeps the start and end of a long address visible on one line.
                Icon(imageVector = Icons.Outlined.ContentCopy, contentDescription = stringResource(R.string.copy))
            }
        },
        title = { Text(text = stringResource(name)) },
        description = { Text(text = addressText, maxLines = 1, overflow = TextOverflow.MiddleEllipsis) },
        onClick = { copyToClipboard(addressText) }
    )
}
