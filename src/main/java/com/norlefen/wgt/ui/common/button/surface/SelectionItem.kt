package com.norlefen.wgt.ui.common.button.surface

import androidx.compose.runtime.Composable

/** One row of a [SurfaceSelectionGroupButton]: slots for the leading icon, title, description and trailing control. */
data class SelectionItem(
    val leadingIcon: (@Composable () -> Unit)? = null,
    val trailing: (@Composable () -> Unit)? = null,
    val title: @Composable () -> Unit,
    val description: (@Composable () -> Unit)? = null,
    val onClick: () -> Unit,
)
