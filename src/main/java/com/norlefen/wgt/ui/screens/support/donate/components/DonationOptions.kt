/*
 * Builds one selection group: a crypto row that calls onOpenAddresses, followed by one row per
 * donation link. Each link is described by a triple of name, URL and icon resources. The URL
 * string is resolved once per row and opened with the platform URI handler, both from a tap on the
 * row and from its forward button.
 */
package com.norlefen.wgt.ui.screens.support.donate.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CurrencyBitcoin
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norlefen.wgt.R
import com.norlefen.wgt.ui.common.button.ForwardButton
import com.norlefen.wgt.ui.common.button.surface.SelectionItem
import com.norlefen.wgt.ui.common.button.surface.SurfaceSelectionGroupButton

/** The ways to donate: the crypto address list, and the donation pages opened in a browser. */
@Composable
fun DonationOptions(onOpenAddresses: () -> Unit) {
    val uriHandler = LocalUriHandler.current
    // The triple order is (name, url, icon); all three are Int resource ids, so swapping two still
    // compiles but shows or opens the wrong resource.
    val links = listOf(
        Triple(R.string.github_sponsors, R.string.github_sponsors_url, R.drawable.github),
        Triple(R.string.kofi, R.string.kofi_url, R.drawable.kofi),
        Triple(R.string.liberapay, R.string.liberapay_url, R.drawable.liberapay),
    ).map { (name, url, icon) ->
        val address = stringResource(url)
        // Color.Unspecified leaves the logo's own colours untinted.
        SelectionItem(
            leadingIcon = { Icon(painter = painterResource(icon), contentDescription = null, tint = Color.Unspecified) },
            trailing = { ForwardButton(onClick = { uriHandler.openUri(address) }) },
            title = { Text(text = stringResource(name)) },
            onClick = { uriHandler.openUri(address) }
        )
    }
    // The crypto row always comes first, followed by the links in the order listed above.
    SurfaceSelectionGroupButton(
        items = listOf(
            SelectionItem(
                leadingIcon = { Icon(imageVector = Icons.Outlined.CurrencyBitcoin, contentDescription = null) },
                trailing = { ForwardButton(onClick = onOpenAddresses) },
                title = { Text(text = stringResource(R.string.crypto)) },
                description = { Text(text = stringResource(R.string.addresses)) },
                onClick = onOpenAddresses
            )
        ) + links
    )
}
