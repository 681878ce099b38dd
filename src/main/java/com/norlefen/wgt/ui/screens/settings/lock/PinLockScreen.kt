/*
 * Provides a four-digit keypad screen whose caller judges each full PIN, and a create-PIN screen
 * built on it that stores the PIN and leaves. Digits build up in saved state. The fourth digit
 * triggers the caller's check once, and the entry resets either way. A flag turns the title into
 * an error until a PIN is accepted.
 */
package com.norlefen.wgt.ui.screens.settings.lock

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Backspace
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.norlefen.wgt.R
import com.norlefen.wgt.ui.navigation.Route
import com.norlefen.wgt.viewmodel.SettingsViewModel

/**
 * Governs both when the PIN is checked and how many dots are drawn.
 */
private const val PIN_LENGTH = 4

/**
 * A keypad for a PIN of PIN_LENGTH digits. The full PIN goes to onPinEntered; when that refuses it
 * (returns false), the screen says the PIN is incorrect and starts over.
 */
@Composable
fun PinLockScreen(@StringRes title: Int, onPinEntered: (String) -> Boolean) {
    // Both kept with rememberSaveable, so typed digits and the error state survive rotation.
    var pin by rememberSaveable { mutableStateOf("") }
    var isIncorrect by rememberSaveable { mutableStateOf(false) }

    // Appends one digit and checks on reaching PIN_LENGTH. Pressing 1, 2, 3 and 4 gives "1234",
    // which goes to onPinEntered; if that returns false, isIncorrect becomes true. Either way pin
    // is reset, so a fifth digit is never appended.
    fun press(digit: Char) {
        pin += digit
        if (pin.length == PIN_LENGTH) {
            isIncorrect = !onPinEntered(pin)
            pin = ""
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The error text replaces the title and stays while the next attempt is typed, since only
        // a checked PIN changes isIncorrect.
        Text(
            text = stringResource(if (isIncorrect) R.string.incorrect_pin else title),
            style = MaterialTheme.typography.titleLarge,
            color = if (isIncorrect) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Filled dots count the typed digits: with "12" entered, dots 0 and 1 use the primary
            // colour and dots 2 and 3 the outline colour.
            repeat(PIN_LENGTH) { index ->
                val color = if (index < pin.length) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant
                Box(Modifier.size(16.dp).background(color, CircleShape))
            }
        }
        // Each string is one keypad row, read character by character. A space leaves an empty cell
        // so that 0 sits under 8, and < is backspace.
        listOf("123", "456", "789", " 0<").forEach { keys ->
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                keys.forEach { key ->
                    Box(Modifier.size(64.dp), contentAlignment = Alignment.Center) {
                        // Backspace on an empty PIN leaves it empty, since dropLast(1) on an empty
                        // string returns an empty string; backspace never triggers a check.
                        when (key) {
                            ' ' -> Unit
                            '<' -> IconButton(onClick = { pin = pin.dropLast(1) }) {
                                Icon(Icons.AutoMirrored.Outlined.Backspace, contentDescription = null)
                            }
                            else -> TextButton(onClick = { press(key) }) {
                                Text(text = key.toString(), style = MaterialTheme.typography.headlineSmall)
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Turns the PIN lock on: the PIN entered here is kept, then the screen goes back. */
@Composable
fun CreatePinScreen(navController: NavController) {
    // The settings screen's model keeps the PIN: this screen's own would end, and its work with it, on going back.
    val viewModel: SettingsViewModel = hiltViewModel(remember { navController.getBackStackEntry(Route.Settings) })
    // getBackStackEntry needs the Settings entry on the back stack. The check always accepts, so
    // the incorrect message never shows here, and the screen pops after storing the PIN.
    PinLockScreen(R.string.create_pin) { pin ->
        viewModel.createPin(pin)
        navController.popBackStack()
        true
    }
}
