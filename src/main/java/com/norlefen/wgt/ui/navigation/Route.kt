/*
 * Lists the app's screens as serializable values that NavController.navigate accepts directly, as
 * the settings screens do with Route.Lock or Route.Logs. Each destination is a data object with a
 * single instance, except SplitTunnel.
 */
package com.norlefen.wgt.ui.navigation

import kotlinx.serialization.Serializable

/** Type-safe navigation destinations. */
@Serializable
sealed interface Route {
    @Serializable data object Tunnels : Route
    @Serializable data object AutoTunnel : Route
    @Serializable data object Settings : Route
    @Serializable data object Support : Route

    @Serializable data object Warp : Route
    /**
     * The id is carried in the route itself, so SplitTunnel(1) and SplitTunnel(2) are different
     * destinations.
     */
    @Serializable data class SplitTunnel(val id: Int) : Route
    @Serializable data object GlobalSplitTunnel : Route

    @Serializable data object Appearance : Route
    @Serializable data object Language : Route
    @Serializable data object Lock : Route
    @Serializable data object ProxySettings : Route
    @Serializable data object Logs : Route
    @Serializable data object SystemFeatures : Route
    @Serializable data object TunnelMonitoring : Route

    @Serializable data object Addresses : Route
}
