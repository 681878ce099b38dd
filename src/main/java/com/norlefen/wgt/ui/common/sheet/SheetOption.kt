package com.norlefen.wgt.ui.common.sheet

import androidx.compose.ui.graphics.vector.ImageVector

/** One row of a [CustomBottomSheet]; isSelected marks the current choice with a check. */
data class SheetOption(
    val icon: ImageVector,
    val label: String,
    val onClick: () -> Unit,
    val isSelected: Boolean = false,
)
