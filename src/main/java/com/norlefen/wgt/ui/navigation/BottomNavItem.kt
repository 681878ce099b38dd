/*
 * Bundles a label, icon, click callback, route and active flag for one navigation entry.
 */
package com.norlefen.wgt.ui.navigation

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Equality and copy come from the data class, so two entries with the same fields are equal;
 * active is false unless passed.
 */
data class BottomNavItem(
    val name: String,
    val icon: ImageVector,
    val onClick: () -> Unit,
    val active: Boolean = false,
    val route: Route
)
