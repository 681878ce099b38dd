package com.norlefen.wgt.ui.state

import androidx.compose.runtime.Composable

/** What the top bar shows for the current screen; a null slot stays empty. */
data class NavbarState(
    val topTitle: (@Composable () -> Unit)? = null,
    val topTrailing: (@Composable () -> Unit)? = null,
)
