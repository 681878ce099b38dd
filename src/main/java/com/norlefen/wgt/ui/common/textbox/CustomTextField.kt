/*
 * Wraps BasicTextField with its own decoration: the decoration box draws the rounded background,
 * the optional leading icon, and a placeholder stacked under the editable text. Editing, keyboard
 * options, keyboard actions and the interaction source are passed straight to BasicTextField, so
 * this code only sets the look. The caller holds the text and must feed each change back in as
 * value, or typing has no visible effect. Height comes from the caller's modifier, since the
 * decoration simply fills whatever size the field is given.
 */
package com.norlefen.wgt.ui.common.textbox

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * A compact text field on a rounded [background], with a leading icon and a placeholder shown
 * while the value is empty. Unlike the Material fields it has no minimum height.
 */
@Composable
fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    placeholder: @Composable () -> Unit = {},
    leadingIcon: (@Composable () -> Unit)? = null,
    singleLine: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    background: Color = MaterialTheme.colorScheme.surface,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
) {
    // The cursor is drawn in the theme's primary colour.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        singleLine = singleLine,
        interactionSource = interactionSource,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(background, RoundedCornerShape(12.dp))
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The leading icon is tinted muted. When it is null nothing is emitted, and since
                // spacedBy spaces only between children, no 8dp gap is left before the text.
                CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurfaceVariant) {
                    leadingIcon?.invoke()
                }
                // weight(1f) gives the text area the leftover width; CenterStart centres it
                // vertically at the start edge.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    // The placeholder shows only while value is exactly empty: one typed space
                    // hides it.
                    if (value.isEmpty()) {
                        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurfaceVariant) {
                            // The colour is copied into the text style as well as provided as
                            // content colour, because a Text placeholder uses the style's colour
                            // first. This keeps it muted even when textStyle carries its own
                            // colour.
                            ProvideTextStyle(textStyle.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)) {
                                placeholder()
                            }
                        }
                    }
                    // Drawn after the placeholder in the same Box, so the cursor and typed text
                    // sit on top. BasicTextField requires the inner text field to be called
                    // exactly once here.
                    innerTextField()
                }
            }
        }
    )
}
