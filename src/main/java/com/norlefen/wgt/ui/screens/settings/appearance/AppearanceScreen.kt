/*
 * Lets the user open the language list or pick a theme. It reads the current theme from the
 * model's app state and saves a pick with setTheme. The chosen row is marked by recomposition once
 * the new app state arrives, not by a local flag.
 */
package com.norlefen.wgt.ui.screens.settings.appearance

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Translate
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.norlefen.wgt.R
import com.norlefen.wgt.ui.common.ScreenColumn
import com.norlefen.wgt.ui.common.button.ForwardButton
import com.norlefen.wgt.ui.common.button.surface.SelectionItem
import com.norlefen.wgt.ui.common.button.surface.SurfaceSelectionGroupButton
import com.norlefen.wgt.ui.common.label.SelectedLabel
import com.norlefen.wgt.ui.navigation.Route
import com.norlefen.wgt.ui.theme.Theme
import com.norlefen.wgt.ui.theme.appTheme
import com.norlefen.wgt.viewmodel.SettingsViewModel

/** The language row (to the language list) and the theme choice, which the main window's AppTheme applies. */
@Composable
fun AppearanceScreen(navController: NavController, viewModel: SettingsViewModel = hiltViewModel()) {
    val appState by viewModel.appState.collectAsStateWithLifecycle()
    val currentTheme = appState.appTheme
    // One lambda serves the row and its arrow, so both open the same route.
    val openLanguages = { navController.navigate(Route.Language) }

    ScreenColumn {
        SurfaceSelectionGroupButton(
            listOf(
                SelectionItem(
                    leadingIcon = { Icon(Icons.Outlined.Translate, contentDescription = null) },
                    trailing = { ForwardButton(onClick = openLanguages) },
                    title = { Text(stringResource(R.string.language)) },
                    onClick = openLanguages,
                ),
            ),
        )
        // One row per Theme entry in declaration order; only the row equal to the current theme
        // gets the selected label, and the others get no trailing content.
        SurfaceSelectionGroupButton(
            Theme.entries.map { theme ->
                SelectionItem(
                    trailing = if (theme == currentTheme) { { SelectedLabel() } } else null,
                    title = { Text(stringResource(theme.title())) },
                    onClick = { viewModel.setTheme(theme) },
                )
            },
        )
    }
}

/**
 * Exhaustive when: a new Theme entry needs a title here before the code compiles.
 */
private fun Theme.title(): Int =
    when (this) {
        Theme.AUTO -> R.string.automatic
        Theme.LIGHT -> R.string.light
        Theme.DARK -> R.string.dark
    }
