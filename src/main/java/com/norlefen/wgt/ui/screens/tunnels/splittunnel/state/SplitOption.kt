package com.norlefen.wgt.ui.screens.tunnels.splittunnel.state

/** ALL tunnels every app; INCLUDE only the chosen apps; EXCLUDE every app but the chosen ones. */
enum class SplitOption {
    /**
     * This order is the order of the segmented buttons.
     */
    ALL,
    INCLUDE,
    EXCLUDE,
}
