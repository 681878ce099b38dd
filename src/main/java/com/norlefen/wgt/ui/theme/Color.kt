/*
 * Defines the app's named palette as fully opaque ARGB colour constants.
 */
package com.norlefen.wgt.ui.theme

import androidx.compose.ui.graphics.Color

val Straw = Color(0xFFE4C96B)

val SteelBlue = Color(0xFF3D6A9E)
val LightSteelBlue = Color(0xFFA6C8FF)
val Charcoal = Color(0xFF1B1C1F)
val Graphite = Color(0xFF2E3034)
val Mist = Color(0xFFF6F7FA)
val Cloud = Color(0xFFE3E5EA)
