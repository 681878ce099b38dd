// Stands in for the Android implementation of com.zaneschepke.networkmonitor.NetworkMonitor, a
// network watcher that is not served here. It registers a ConnectivityManager callback for every
// network that is not a VPN and reads the Wi-Fi name from the source that the app's setting picks.
package com.zaneschepke.networkmonitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * [rootShell] runs one shell command as root and returns its output lines; it is used only when
 * [wifiNameSource] is [WifiNameSource.ROOT_SHELL].
 */
class AndroidNetworkMonitor(
    context: Context,
    applicationScope: CoroutineScope,
    wifiNameSource: Flow<WifiNameSource>,
    private val rootShell: suspend (command: String) -> List<String>,
) : NetworkMonitor {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private val networks = ConcurrentHashMap<Network, NetworkCapabilities>()
    private val changes = MutableStateFlow(0L)

    override val connectivityStateFlow: StateFlow<ConnectivityState> =
        combine(changes, wifiNameSource) { _, source -> readState(source) }
            .stateIn(applicationScope, SharingStarted.Eagerly, ConnectivityState())

    private inner class Callback : ConnectivityManager.NetworkCallback {
        constructor() : super()

        constructor(flags: Int) : super(flags)

        override fun onAvailable(network: Network) {
            connectivityManager.getNetworkCapabilities(network)?.let { networks[network] = it }
            changes.update { it + 1 }
        }

        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            networks[network] = capabilities
            changes.update { it + 1 }
        }

        override fun onLost(network: Network) {
            networks.remove(network)
            changes.update { it + 1 }
        }
    }

    init {
        // Without INTERNET, so a Wi-Fi network with no way out still counts as Wi-Fi.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        val callback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Callback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO)
        } else {
            Callback()
        }
        connectivityManager.registerNetworkCallback(request, callback)
    }

    private suspend fun readState(source: WifiNameSource): ConnectivityState {
        val current = networks.values.toList()
        val wifi = current.firstOrNull { it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) }
        return ConnectivityState(
            wifiConnected = wifi != null,
            wifiSsid = wifi?.let { readWifiName(source, it) },
            cellularConnected = current.any { it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) },
            ethernetConnected = current.any { it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) },
        )
    }

    @Suppress("DEPRECATION")
    private suspend fun readWifiName(source: WifiNameSource, capabilities: NetworkCapabilities): String? {
        val name = when (source) {
            WifiNameSource.NETWORK_CALLBACK ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    (capabilities.transportInfo as? WifiInfo)?.ssid
                } else {
                    wifiManager.connectionInfo?.ssid
                }
            WifiNameSource.WIFI_MANAGER -> wifiManager.connectionInfo?.ssid
            WifiNameSource.ROOT_SHELL -> readWifiNameAsRoot()
        }
        return name?.removeSurrounding("\"")?.takeUnless { it.isEmpty() || it == UNKNOWN_SSID }
    }

    private suspend fun readWifiNameAsRoot(): String? =
        try {
            rootShell("dumpsys wifi").firstNotNullOfOrNull { ROOT_SSID.find(it)?.groupValues?.get(1) }
        } catch (e: Exception) {
            Log.w(TAG, "Reading the Wi-Fi name as root failed", e)
            null
        }

    private companion object {
        const val TAG = "AndroidNetworkMonitor"
        const val UNKNOWN_SSID = "<unknown ssid>"

        // "mWifiInfo SSID: "home", BSSID: ..." in dumpsys wifi
        val ROOT_SSID = Regex("""mWifiInfo SSID: "?(.*?)"?, BSSID""")
    }
}
