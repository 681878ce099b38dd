/*
 * Shows the donation addresses as one scrolling column holding a single selection group. Each
 * Address is turned into a group item by addressItem, with a callback that copies the value it is
 * given to the clipboard through one helper shared by all items.
 */
package com.norlefen.wgt.ui.screens.support.donate.crypto

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norlefen.wgt.ui.common.button.surface.SurfaceSelectionGroupButton
import com.norlefen.wgt.ui.common.functions.rememberClipboardHelper
import com.norlefen.wgt.ui.screens.support.donate.crypto.components.addressItem

@Composable
fun AddressesScreen() {
    // The padding comes after verticalScroll, so it sits inside the scrolled content and scrolls
    // with it, not fixed around the viewport.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 24.dp)
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        // The helper is obtained through a remember-style call, so recompositions should get back
        // the same helper, not a new one each time.
        val clipboardHelper = rememberClipboardHelper()

        // Each item's callback passes on whatever value addressItem supplies, so what is copied is
        // decided inside addressItem.
        SurfaceSelectionGroupButton(
            items = Address.allAddresses.map { crypto ->
                crypto.addressItem(copyToClipboard = { address ->
                    clipboardHelper.copy(
                        address
                    )
                })
            }
        )
    }
}
