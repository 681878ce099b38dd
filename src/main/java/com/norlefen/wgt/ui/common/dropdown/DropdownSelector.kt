/*
 * Renders a stateless drop-down whose open state belongs to the caller: expanded and onDismiss
 * come in as parameters and nothing here opens the menu, so the caller must set expanded, for
 * example from a tap on an enclosing row. The menu anchors to the Box holding the current value.
 */
package com.norlefen.wgt.ui.common.dropdown

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * Shows currentValue with a drop-down arrow, and a menu of options while expanded. Picking an
 * option reports it and then closes the menu through onDismiss.
 */
@Composable
fun <T> DropdownSelector(
    currentValue: T,
    options: List<T>,
    onSelected: (T) -> Unit,
    expanded: Boolean,
    onDismiss: () -> Unit,
    optionToString: @Composable (T) -> String,
) {
    Box {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = optionToString(currentValue), style = MaterialTheme.typography.bodyMedium)
            Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
        }
        // An outside tap or Back calls onDismiss; the caller must then set expanded to false, or
        // the menu stays open.
        DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
            // Options appear in the order given; currentValue need not be among them and no option
            // is marked as current.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(text = optionToString(option)) },
                    onClick = {
                        onSelected(option)
                        onDismiss()
                    }
                )
            }
        }
    }
}
