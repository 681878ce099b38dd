/*
 * Holds the tunnel list shown by the tunnels screen, empty by default.
 */
package com.norlefen.wgt.ui.state

import com.norlefen.wgt.domain.model.TunnelConf

data class TunnelsUiState(
    val tunnels: List<TunnelConf> = emptyList(),
)
