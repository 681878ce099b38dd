// Stands in for com.zaneschepke.networkmonitor.NetworkMonitor, a network watcher that is not
// served here. A small replacement: it follows the platform's connectivity and tells which
// networks the device is on (Wi-Fi with its name, mobile data, ethernet, or none).
package com.zaneschepke.networkmonitor

import kotlinx.coroutines.flow.StateFlow

interface NetworkMonitor {
    /** The networks the device is on now, updated as they come and go. */
    val connectivityStateFlow: StateFlow<ConnectivityState>
}

/** Networks other than VPNs that the device is connected to; all false means none. */
data class ConnectivityState(
    val wifiConnected: Boolean = false,
    /** The Wi-Fi network's name without quotes, or null when it can't be read. */
    val wifiSsid: String? = null,
    val cellularConnected: Boolean = false,
    val ethernetConnected: Boolean = false,
)

/** Where the monitor reads the Wi-Fi network's name from. */
enum class WifiNameSource {
    /** The connected network's capabilities (Android 12+; with location access). */
    NETWORK_CALLBACK,

    /** WifiManager's connection info (with location access). */
    WIFI_MANAGER,

    /** A root shell command; needs root. */
    ROOT_SHELL,
}
