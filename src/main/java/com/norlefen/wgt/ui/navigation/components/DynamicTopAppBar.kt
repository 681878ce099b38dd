package com.norlefen.wgt.ui.navigation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norlefen.wgt.ui.state.NavbarState
import com.norlefen.wgt.ui.theme.lockedDownBannerHeight

/**
 * Top app bar renderer for shell chrome.
 *
 * Shows the title and trailing content from the current navbar state; either slot stays empty
 * when the state does not provide it.
 */
@Composable
fun DynamicTopAppBar(
    navBarState: NavbarState,
    modifier: Modifier = Modifier
) {
    TopAppBar(
        title = {
            Box(modifier = Modifier.padding(start = 10.dp), contentAlignment = Alignment.TopStart) {
                // A null topTitle leaves the padded Box empty instead of showing a placeholder.
                navBarState.topTitle?.invoke()
            }
        },
        modifier = modifier.padding(top = lockedDownBannerHeight),
        actions = {
            Box(modifier = Modifier.padding(end = 10.dp), contentAlignment = Alignment.TopStart) {
                navBarState.topTrailing?.invoke()
            }
        },
        colors = TopAppBarDefaults.topAppBarColors().copy(containerColor = Color.Transparent)
    )
}
