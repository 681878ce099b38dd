/*
 * Shows a location-services dialog only while the caller passes show as true, and keeps no state
 * of its own. Every exit path calls onDismiss, so the caller must clear show there or the dialog
 * stays on screen.
 */
package com.norlefen.wgt.ui.screens.settings.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * The Enable button calls onDismiss before onConfirm, so show can be cleared before the confirm
 * action runs.
 */
@Composable
fun LocationServicesDialog(show: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    if (show) {
        // Tapping outside or pressing back only dismisses; onConfirm runs only from the Enable
        // button.
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = {
                TextButton(
                    onClick = {
                        onDismiss()
                        onConfirm()
                    },
                ) {
                    Text(
                        text = "Enable",
                    )
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { onDismiss() },
                ) {
                    Text(
                        text = "Not now",
                    )
                }
            },
            title = {
                Text(
                    text = "Location services",
                )
            },
            text = {
                Text(
                    text = "Turn on location services to allow the app " +
                        "to set the system location provider.",
                )
            },
        )
    }
}
