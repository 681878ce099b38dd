package com.norlefen.wgt.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import com.norlefen.wgt.domain.model.AppState

/** The user's theme choice; AUTO follows the system setting. */
enum class Theme {
    /**
     * The choice is stored by name. Renaming an entry makes saved choices fall back to AUTO.
     */
    AUTO,
    LIGHT,
    DARK,
}

/** The theme stored in app state (by name), AUTO when none or an unknown one is stored. */
val AppState.appTheme: Theme get() = Theme.entries.find { it.name == theme } ?: Theme.AUTO

/**
 * Only these four roles are set; every other role keeps the lightColorScheme and darkColorScheme
 * defaults.
 */
private val LightColors = lightColorScheme(
    primary = SteelBlue,
    secondary = Cloud,
    background = Mist,
    surface = Mist,
)

private val DarkColors = darkColorScheme(
    primary = LightSteelBlue,
    secondary = Graphite,
    background = Charcoal,
    surface = Charcoal,
)

@Composable
fun AppTheme(theme: Theme = Theme.AUTO, content: @Composable () -> Unit) {
    // The when has no else branch, so a new Theme won't compile until it picks light or dark.
    val dark = when (theme) {
        Theme.AUTO -> isSystemInDarkTheme()
        Theme.LIGHT -> false
        Theme.DARK -> true
    }
    MaterialTheme(
        colorScheme = if (dark) DarkColors else LightColors,
        typography = Typography,
        content = content
    )
}
