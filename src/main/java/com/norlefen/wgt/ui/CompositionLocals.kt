package com.norlefen.wgt.ui

import androidx.compose.runtime.compositionLocalOf

/** True when the app runs on an Android TV device; MainActivity provides it. */
val LocalIsAndroidTV = compositionLocalOf { false }
