/*
 * Shows a rounded snackbar holding an info icon followed by a message, with its layout direction
 * forced to right-to-left or left-to-right by the isRtl flag. The snackbar takes a third of the
 * parent's width on TV and two thirds elsewhere.
 */
package com.norlefen.wgt.ui.common.snackbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.norlefen.wgt.ui.LocalIsAndroidTV

/**
 * isRtl defaults to true, so callers get right-to-left content unless they pass false.
 * containerColor defaults to the theme surface, which pairs with the onSurface tint used below.
 */
@Composable
fun CustomSnackBar(
    message: String,
    isRtl: Boolean = true,
    containerColor: Color = MaterialTheme.colorScheme.surface
) {
    val isTv = LocalIsAndroidTV.current

    // On a 1920px-wide parent, TV gives 640px and other devices 1280px. The 100dp bottom padding
    // lifts the bar above the bottom edge.
    Snackbar(
        modifier = Modifier
            .fillMaxWidth(if (isTv) 1f / 3 else 2f / 3)
            .padding(bottom = 100.dp),
        shape = RoundedCornerShape(16.dp),
        containerColor = containerColor,
        content = {
            CompositionLocalProvider(
                value = LocalLayoutDirection provides if (isRtl) LayoutDirection.Rtl else LayoutDirection.Ltr
            ) {
                // The direction override wraps only this row. Arrangement.Start and end padding
                // therefore follow isRtl, so in RTL the icon sits rightmost with its 10dp gap on
                // its left. IntrinsicSize.Max keeps the row only as wide as its content.
                Row(
                    modifier = Modifier
                        .width(IntrinsicSize.Max)
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The content description is the vector's name string, not a localized label.
                    Icon(
                        imageVector = Icons.Rounded.Info,
                        contentDescription = Icons.Rounded.Info.name,
                        modifier = Modifier.padding(end = 10.dp),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                    Text(
                        text = message, modifier = Modifier.padding(end = 5.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                }
            }
        },
    )
}
