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
import com.norlefen.wgt.R
import com.norlefen.wgt.TapGestureHandler
import com.norlefen.wgt.data.model.AppMode
import com.norlefen.wgt.domain.sideeffect.GlobalSideEffect
import com.norlefen.wgt.ui.common.banner.WarningBanner
import com.norlefen.wgt.ui.common.snackbar.CustomSnackBar
import com.norlefen.wgt.ui.navigation.BottomNavItem
import com.norlefen.wgt.ui.navigation.Route
import com.norlefen.wgt.ui.navigation.components.DynamicTopAppBar
import com.norlefen.wgt.ui.screens.support.donate.DonateScreen
import com.norlefen.wgt.ui.screens.support.donate.crypto.AddressesScreen
import com.norlefen.wgt.ui.screens.tunnels.TunnelsActions
import com.norlefen.wgt.ui.screens.tunnels.TunnelsScreen
import com.norlefen.wgt.ui.state.NavbarState
import com.norlefen.wgt.ui.theme.AppTheme
import com.norlefen.wgt.ui.theme.Theme
import com.norlefen.wgt.ui.theme.lockedDownBannerHeight
import com.norlefen.wgt.viewmodel.SharedAppViewModel
import kotlinx.coroutines.launch

/** The main window: top bar, the screens, the bottom navigation and the app's snackbars. */
@Composable
fun MainScreen(sharedViewModel: SharedAppViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val appState by sharedViewModel.appState.collectAsStateWithLifecycle()
    val appMode by sharedViewModel.appMode.collectAsStateWithLifecycle()
    val navController = rememberNavController()
    val backStackEntry by navController.currentBackStackEntryAsState()
    val destination = backStackEntry?.destination
    val snackbarHostState = remember { SnackbarHostState() }
    val tapGestureHandler = remember(sharedViewModel) { TapGestureHandler(lazyOf(sharedViewModel)) }

    // Each snackbar waits its turn in the host; collecting goes on meanwhile.
    LaunchedEffect(Unit) {
        sharedViewModel.globalSideEffect.collect { effect ->
            if (effect is GlobalSideEffect.Snackbar) {
                launch { snackbarHostState.showSnackbar(effect.message.asString(context)) }
            }
        }
    }

    val topLevelScreens = listOf(
        TopLevelScreen(Route.Tunnels, R.string.tunnels, Icons.Rounded.Home),
        TopLevelScreen(Route.AutoTunnel, R.string.auto_tunnel, Icons.Rounded.Bolt),
        TopLevelScreen(Route.Settings, R.string.settings, Icons.Rounded.Settings),
        TopLevelScreen(Route.Support, R.string.support, Icons.Rounded.Favorite),
    )
    val bottomNavItems = topLevelScreens.map { screen ->
        BottomNavItem(
            name = stringResource(screen.title),
            icon = screen.icon,
            onClick = {
                navController.navigate(screen.route) {
                    popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                    launchSingleTop = true
                    restoreState = true
                }
            },
            active = destination?.hierarchy?.any { it.hasRoute(screen.route::class) } == true,
            route = screen.route,
        )
    }

    val title = when {
        destination?.hasRoute<Route.Addresses>() == true -> stringResource(R.string.addresses)
        else -> bottomNavItems.firstOrNull { it.active }?.name
    }
    val navbarState = NavbarState(
        topTitle = title?.let { { Text(it) } },
        topTrailing = backStackEntry?.takeIf { it.destination.hasRoute<Route.Tunnels>() }?.let { entry ->
            { TunnelsActions(sharedViewModel, hiltViewModel(entry)) }
        },
    )

    AppTheme(theme = Theme.entries.find { it.name == appState.theme } ?: Theme.AUTO) {
        Scaffold(
            topBar = {
                // The bar leaves a strip of lockedDownBannerHeight above itself for the banner.
                Box {
                    DynamicTopAppBar(navBarState = navbarState)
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
                composable<Route.Tunnels> { TunnelsScreen(sharedViewModel) }
                // The auto-tunnel and settings screens come with their own issues.
                composable<Route.AutoTunnel> { Box(Modifier.fillMaxSize()) }
                composable<Route.Settings> { Box(Modifier.fillMaxSize()) }
                composable<Route.Support> { DonateScreen(navController) }
                composable<Route.Addresses> { AddressesScreen() }
            }
        }
    }
}

private class TopLevelScreen(val route: Route, @StringRes val title: Int, val icon: ImageVector)
