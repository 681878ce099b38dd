/*
 * Renders a single selectable row whose trailing slot holds a DropdownSelector for the given
 * options. Tapping the row opens the menu, dismissing it closes it, and any chosen option is
 * forwarded unchanged to the caller's onSelected.
 */
package com.norlefen.wgt.ui.common.dropdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.norlefen.wgt.ui.common.button.surface.SelectionItem
import com.norlefen.wgt.ui.common.button.surface.SurfaceSelectionGroupButton

@Composable
fun <T> LabelledDropdown(
    title: @Composable () -> Unit,
    description: (@Composable () -> Unit) ?= null,
    leading: @Composable () -> Unit,
    onSelected: (T) -> Unit,
    options: List<T>,
    currentValue: T,
    optionToString: @Composable (T) -> String,
) {

    // Expansion is local state that survives recomposition: only the row's onClick sets it true
    // and only onDismiss sets it false, so callers cannot open or close the menu themselves.
    var isDropDownExpanded by remember { mutableStateOf(false) }

    // The group gets a one-item list, so it draws just this row, showing currentValue without
    // storing it here.
    SurfaceSelectionGroupButton(
        listOf(
            SelectionItem(
                leadingIcon = leading,
                trailing = {
                    DropdownSelector(
                        currentValue = currentValue,
                        options = options,
                        onSelected = { selected -> onSelected(selected) },
                        expanded = isDropDownExpanded,
                        onDismiss = { isDropDownExpanded = false },
                        optionToString = optionToString
                    )
                },
                title = title,
                description = description,
                onClick = {
                    isDropDownExpanded = true
                }
            )
        )
    )

}
