/*
 * Shows a set of Wi-Fi names as removable chips above a text field, and reports each addition or
 * removal to the caller through onAdd and onRemove instead of changing the set itself. The field's
 * text is the only state held here; the chips redraw from names whenever the caller passes a new
 * set.
 */
package com.norlefen.wgt.ui.screens.autotunnel.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.InputChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.norlefen.wgt.R
import com.norlefen.wgt.ui.common.textbox.CustomTextField

/** Wi-Fi names as chips (a tap on one removes it) and a field to add one. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WifiNamesEditor(names: Set<String>, onAdd: (String) -> Unit, onRemove: (String) -> Unit) {
    // rememberSaveable keeps a half-typed name through configuration changes such as rotation.
    var newName by rememberSaveable { mutableStateOf("") }
    // Sends the field's text unchanged, then clears the field; the Done key and the add button
    // both call this, so they behave alike.
    val add = {
        onAdd(newName)
        newName = ""
    }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One chip per name, in the set's iteration order; the whole chip, not only its close
            // icon, calls onRemove.
            names.forEach { name ->
                InputChip(
                    selected = false,
                    onClick = { onRemove(name) },
                    label = { Text(name) },
                    trailingIcon = {
                        Icon(
                            Icons.Rounded.Close,
                            contentDescription = stringResource(R.string.remove),
                            modifier = Modifier.size(InputChipDefaults.IconSize),
                        )
                    },
                )
            }
        }
        // The field takes the remaining width through weight(1f), leaving the add button its own
        // size.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Single line with an IME Done action, so pressing Done on the keyboard adds the name
            // just as the button does.
            CustomTextField(
                value = newName,
                onValueChange = { newName = it },
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp),
                placeholder = { Text(stringResource(R.string.add_wifi_name)) },
                singleLine = true,
                background = MaterialTheme.colorScheme.surfaceContainer,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { add() }),
            )
            IconButton(onClick = add) {
                Icon(Icons.Rounded.Add, contentDescription = stringResource(R.string.add_wifi_name))
            }
        }
    }
}
