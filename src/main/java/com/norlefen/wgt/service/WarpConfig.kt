/*
 * Holds a decoded WARP config text with a randomly numbered display name.
 */
package com.norlefen.wgt.service

import kotlin.random.Random

data class WarpConfig(
    val configContent: String,
    val name: String = "STR_PORTAL_${Random.nextInt(1, 10001)}"
)
