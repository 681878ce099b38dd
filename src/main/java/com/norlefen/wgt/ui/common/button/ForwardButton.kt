/*
 * Draws a tappable forward arrow that reports taps to onClick; the auto-mirrored icon flips to
 * point left in right-to-left layouts.
 */
package com.norlefen.wgt.ui.common.button

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun ForwardButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(imageVector = Icons.AutoMirrored.Outlined.ArrowForward, contentDescription = null)
    }
}
