package com.norlefen.wgt.domain.model

/**
 * App-wide values kept in the preferences DataStore (not in the database). A null locale or theme
 * means the system's. globalSplitTunnelOption is the name of a SplitOption, null until one is saved.
 */
data class AppState(
    val isPinLockEnabled: Boolean = false,
    val pinHash: String? = null,
    val showDetailedPingStats: Boolean = false,
    val locale: String? = null,
    val theme: String? = null,
    val isRemoteControlEnabled: Boolean = false,
    val remoteKey: String? = null,
    val globalSplitTunnelOption: String? = null,
    val globalSplitTunnelApps: Set<String> = emptySet(),
)
