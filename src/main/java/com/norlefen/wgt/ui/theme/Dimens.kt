package com.norlefen.wgt.ui.theme

import androidx.compose.ui.unit.dp

/** Room kept above the top bar for the locked-down warning banner. */
val lockedDownBannerHeight = 24.dp
