/*
 * Builds the app typography by taking every style of Material 3's default scale and swapping only
 * its font family to Inter. Sizes, weights and line heights stay at their defaults.
 */
package com.norlefen.wgt.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.norlefen.wgt.R

val Inter = FontFamily(Font(R.font.inter))

/**
 * A default Typography whose styles serve as the templates copied below.
 */
private val base = Typography()

/**
 * copy keeps every other attribute of the style; only fontFamily changes.
 */
private fun TextStyle.inter() = copy(fontFamily = Inter)

/** Material 3's default type scale set in Inter. */
val Typography = Typography(
    displayLarge = base.displayLarge.inter(),
    displayMedium = base.displayMedium.inter(),
    displaySmall = base.displaySmall.inter(),
    headlineLarge = base.headlineLarge.inter(),
    headlineMedium = base.headlineMedium.inter(),
    headlineSmall = base.headlineSmall.inter(),
    titleLarge = base.titleLarge.inter(),
    titleMedium = base.titleMedium.inter(),
    titleSmall = base.titleSmall.inter(),
    bodyLarge = base.bodyLarge.inter(),
    bodyMedium = base.bodyMedium.inter(),
    bodySmall = base.bodySmall.inter(),
    labelLarge = base.labelLarge.inter(),
    labelMedium = base.labelMedium.inter(),
    labelSmall = base.labelSmall.inter(),
)
