/*
 * Builds the Proxy settings row as a SelectionItem with an icon, a title and a forward arrow.
 */
package com.norlefen.wgt.ui.screens.settings.components

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norlefen.wgt.R
import com.norlefen.wgt.ui.common.button.ForwardButton
import com.norlefen.wgt.ui.common.button.surface.SelectionItem

/**
 * The row tap and the forward button both end in the same onClick, so either one leads to the same
 * place.
 */
@Composable
fun proxySettingsItem(onClick: () -> Unit): SelectionItem = SelectionItem(
    leadingIcon = {
        Icon(
            painter = painterResource(R.drawable.proxy),
            contentDescription = null,
        )
    },
    trailing = {
        ForwardButton(onClick = { onClick() })
    },
    title = {
        Text(
            text = "Proxy",
        )
    },
    onClick = onClick,
)
