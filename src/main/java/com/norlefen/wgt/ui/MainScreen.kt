/*
 * Builds the app's main window and routes between its screens. It collects app state and app mode
 * from the shared view model. One nav controller's current back-stack entry decides the selected
 * bottom tab, the top bar's title and whether the tunnels actions appear. Each snackbar effect the
 * view model emits is shown in the window's host. The four top-level tabs navigate with saved and
 * restored state, so each tab keeps its own stack. The Warp screen borrows view models scoped to
 * the Tunnels entry rather than its own.
 */
package com.norlefen.wgt.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Bolt
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.norlefen.wgt.R
import com.norlefen.wgt.TapGestureHandler
import com.norlefen.wgt.data.model.AppMode
import com.norlefen.wgt.domain.sideeffect.GlobalSideEffect
import com.norlefen.wgt.ui.common.banner.WarningBanner
import com.norlefen.wgt.ui.common.snackbar.CustomSnackBar
import com.norlefen.wgt.ui.navigation.BottomNavItem
import com.norlefen.wgt.ui.navigation.Route
import com.norlefen.wgt.ui.navigation.components.DynamicTopAppBar
import com.norlefen.wgt.ui.screens.autotunnel.AutoTunnelScreen
import com.norlefen.wgt.ui.screens.settings.SettingsScreen
import com.norlefen.wgt.ui.screens.settings.appearance.AppearanceScreen
import com.norlefen.wgt.ui.screens.settings.appearance.language.LanguageScreen
import com.norlefen.wgt.ui.screens.settings.lock.CreatePinScreen
import com.norlefen.wgt.ui.screens.settings.monitoring.TunnelMonitoringScreen
import com.norlefen.wgt.ui.screens.settings.logs.LogsScreen
import com.norlefen.wgt.ui.screens.settings.proxy.ProxySettingsScreen
import com.norlefen.wgt.ui.screens.settings.splittunnel.GlobalSplitTunnelScreen
import com.norlefen.wgt.ui.screens.settings.system.SystemFeaturesScreen
import com.norlefen.wgt.ui.screens.support.SupportScreen
import com.norlefen.wgt.ui.screens.support.donate.crypto.AddressesScreen
import com.norlefen.wgt.ui.screens.tunnels.TunnelsActions
import com.norlefen.wgt.ui.screens.tunnels.TunnelsScreen
import com.norlefen.wgt.ui.screens.tunnels.splittunnel.SplitTunnelScreen
import com.norlefen.wgt.ui.screens.warp.WarpScreen
import com.norlefen.wgt.ui.state.NavbarState
import com.norlefen.wgt.ui.theme.AppTheme
import com.norlefen.wgt.ui.theme.appTheme
import com.norlefen.wgt.ui.theme.lockedDownBannerHeight
import com.norlefen.wgt.viewmodel.SharedAppViewModel
import kotlinx.coroutines.launch

/** The main window: top bar, the screens, the bottom navigation and the app's snackbars. */
@Composable
fun MainScreen(sharedViewModel: SharedAppViewModel = hiltViewModel()) {
    // Read during composition because LocalContext can only be read there; the snackbar coroutine
    // below needs it to turn each message into text.
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the window is below STARTED; appState
    // feeds the theme, appMode feeds the lock-down banner.
    val appState by sharedViewModel.appState.collectAsStateWithLifecycle()
    val appMode by sharedViewModel.appMode.collectAsStateWithLifecycle()
    val navController = rememberNavController()
    // A State that changes on every navigation, so the tab selection, title and top actions below
    // recompute; it is null until the graph has a first entry, and then no tab is active and no
    // title shows.
    val backStackEntry by navController.currentBackStackEntryAsState()
    val destination = backStackEntry?.destination
    // Remembered so the host and its queue of pending snackbars survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the view model, so the same handler object is passed to pointerInput on each
    // recomposition and a new one is built only if the view model instance changes.
    val tapGestureHandler = remember(sharedViewModel) { TapGestureHandler(lazyOf(sharedViewModel)) }

    // Each snackbar waits its turn in the host; collecting goes on meanwhile.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection starts once when MainScreen enters composition and is
        // cancelled when it leaves; the child launches are cancelled with it, dropping any
        // snackbars still waiting.
        sharedViewModel.globalSideEffect.collect { effect ->
            if (effect is GlobalSideEffect.Snackbar) {
                launch { snackbarHostState.showSnackbar(effect.message.asString(context)) }
            }
        }
    }

    // The list order is the bottom bar's order: Tunnels, Auto tunnel, Settings, Support.
    val topLevelScreens = listOf(
        TopLevelScreen(Route.Tunnels, R.string.tunnels, Icons.Rounded.Home),
        TopLevelScreen(Route.AutoTunnel, R.string.auto_tunnel, Icons.Rounded.Bolt),
        TopLevelScreen(Route.Settings, R.string.settings, Icons.Rounded.Settings),
        TopLevelScreen(Route.Support, R.string.support, Icons.Rounded.Favorite),
    )
    // Mapped inside composition because stringResource can only be called there. A tab is active
    // when the current destination or one of its parent graphs has the tab's route type; every
    // screen is registered directly in the one graph below, so on a sub-screen such as Appearance
    // no tab is selected.
    val bottomNavItems = topLevelScreens.map { screen ->
        BottomNavItem(
            name = stringResource(screen.title),
            icon = screen.icon,
            onClick = {
                navController.navigate(screen.route) {
                    // Pops everything above the start destination (Tunnels) and saves it, so the
                    // back stack holds Tunnels plus at most one tab's stack, and Back from a tab
                    // returns to Tunnels.
                    popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                    // Tapping the tab that is already showing does not push a second copy.
                    launchSingleTop = true
                    // Returning to a tab brings back its saved stack: open Settings, then
                    // Appearance, switch to Support, tap Settings, and Appearance shows again.
                    restoreState = true
                }
            },
            active = destination?.hierarchy?.any { it.hasRoute(screen.route::class) } == true,
            route = screen.route,
        )
    }

    // The first matching branch wins: sub-screens have fixed titles, otherwise the active tab's
    // name is used. A route in neither group, such as Lock, gives null, and the top bar then has
    // no title.
    val title = when {
        destination?.hasRoute<Route.Addresses>() == true -> stringResource(R.string.addresses)
        destination?.hasRoute<Route.SystemFeatures>() == true -> stringResource(R.string.system_features)
        destination?.hasRoute<Route.TunnelMonitoring>() == true -> stringResource(R.string.tunnel_monitoring)
        destination?.hasRoute<Route.Appearance>() == true -> stringResource(R.string.appearance)
        destination?.hasRoute<Route.Language>() == true -> stringResource(R.string.language)
        destination?.hasRoute<Route.Logs>() == true -> stringResource(R.string.logs)
        destination?.hasRoute<Route.ProxySettings>() == true -> stringResource(R.string.proxy_settings)
        destination?.hasRoute<Route.Warp>() == true -> stringResource(R.string.generate_warp)
        destination?.hasRoute<Route.SplitTunnel>() == true -> stringResource(R.string.splt_tunneling)
        destination?.hasRoute<Route.GlobalSplitTunnel>() == true -> stringResource(R.string.global_split_tunneling)
        else -> bottomNavItems.firstOrNull { it.active }?.name
    }
    // topTrailing is set only while the Tunnels entry is current; its second view model is scoped
    // to that entry, the same entry the Warp route looks up below.
    val navbarState = NavbarState(
        topTitle = title?.let { { Text(it) } },
        topTrailing = backStackEntry?.takeIf { it.destination.hasRoute<Route.Tunnels>() }?.let { entry ->
            { TunnelsActions(sharedViewModel, hiltViewModel(entry), onOpenWarp = { navController.navigate(Route.Warp) }) }
        },
    )

    // The theme is taken from appState, so a change of the theme setting recomposes the whole
    // window under the new colours.
    AppTheme(theme = appState.appTheme) {
        Scaffold(
            topBar = {
                // The bar leaves a strip of lockedDownBannerHeight above itself for the banner.
                Box {
                    // The banner comes after the bar inside the Box, so it draws over the bar's
                    // reserved strip.
                    DynamicTopAppBar(navBarState = navbarState)
                    // Visible only in LOCK_DOWN mode; its height is fixed to the same constant
                    // that sizes the strip.
                    WarningBanner(
                        title = stringResource(R.string.locked_down),
                        visible = appMode == AppMode.LOCK_DOWN,
                        modifier = Modifier.height(lockedDownBannerHeight),
                    )
                }
            },
            bottomBar = {
                NavigationBar {
                    bottomNavItems.forEach { item ->
                        NavigationBarItem(
                            selected = item.active,
                            onClick = item.onClick,
                            icon = { Icon(item.icon, contentDescription = item.name) },
                            label = { Text(item.name) },
                            // The default, the theme's secondary colour, is the banner's background.
                            colors = NavigationBarItemDefaults.colors(selectedTextColor = MaterialTheme.colorScheme.onSurface),
                        )
                    }
                }
            },
            snackbarHost = {
                val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
                // The theme's surface is also its background, so the bar takes the variant to stand out.
                SnackbarHost(snackbarHostState) { data ->
                    CustomSnackBar(
                        message = data.visuals.message,
                        isRtl = isRtl,
                        containerColor = MaterialTheme.colorScheme.surfaceVariant,
                    )
                }
            },
        ) { padding ->
            NavHost(
                navController = navController,
                startDestination = Route.Tunnels,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .pointerInput(Unit, tapGestureHandler),
            ) {
                // Tunnels is the start destination, and the tab navigation never pops it because
                // popUpTo is not inclusive.
                composable<Route.Tunnels> { TunnelsScreen(sharedViewModel, navController) }
                // The SplitTunnel route carries the tunnel id, read back from the entry's
                // arguments with toRoute.
                composable<Route.SplitTunnel> { SplitTunnelScreen(it.toRoute<Route.SplitTunnel>().id) }
                composable<Route.GlobalSplitTunnel> { GlobalSplitTunnelScreen() }
                composable<Route.AutoTunnel> { AutoTunnelScreen() }
                composable<Route.Settings> { SettingsScreen(navController, sharedViewModel) }
                composable<Route.Appearance> { AppearanceScreen(navController) }
                composable<Route.Language> { LanguageScreen() }
                // The Lock route shows the PIN creation screen; it matches no title branch and no
                // tab, so the top bar has no title there.
                composable<Route.Lock> { CreatePinScreen(navController) }
                composable<Route.Support> { SupportScreen(navController) }
                composable<Route.Warp> { entry ->
                    // The generator and the import belong to the tunnels screen's entry, so the cooldown outlives this screen.
                    val tunnelsEntry = remember(entry) { navController.getBackStackEntry(Route.Tunnels) }
                    // After an import, popBackStack leaves Warp and shows the screen beneath it.
                    WarpScreen(hiltViewModel(tunnelsEntry), hiltViewModel(tunnelsEntry), onImported = { navController.popBackStack() })
                }
                composable<Route.Addresses> { AddressesScreen() }
                composable<Route.SystemFeatures> { SystemFeaturesScreen() }
                composable<Route.TunnelMonitoring> { TunnelMonitoringScreen() }
                composable<Route.Logs> { LogsScreen() }
                composable<Route.ProxySettings> { ProxySettingsScreen() }
            }
        }
    }
}

/**
 * title holds a string resource id, turned into text only during composition when the tab items
 * are built.
 */
private class TopLevelScreen(val route: Route, @StringRes val title: Int, val icon: ImageVector)
