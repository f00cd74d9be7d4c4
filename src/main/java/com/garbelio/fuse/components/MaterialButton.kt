/*
 * Wraps the Material 3 Button with an optional leading slot and either a text label or custom
 * content. Colours left Unspecified fall back to defaults: the container to ButtonDefaults, the
 * leading content to the colour it inherits inside the button.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * A Material button: optional [leadingContent] (tinted [leadingContentColor]) before [text] in [textColor] on
 * [buttonColor], or the [content] slot in place of the text, up to [lineCount] lines.
 */
@Composable
fun MaterialButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = "",
    leadingContent: (@Composable () -> Unit)? = null,
    buttonColor: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    leadingContentColor: Color = Color.Unspecified,
    lineCount: Int = 1,
    disabled: Boolean = false,
    content: (@Composable () -> Unit)? = null,
) {
    // enabled is the inverse of disabled. A specified buttonColor replaces only the container
    // colour and keeps the other default colours.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = !disabled,
        colors = if (buttonColor == Color.Unspecified) ButtonDefaults.buttonColors() else ButtonDefaults.buttonColors(containerColor = buttonColor),
    ) {
        if (leadingContent != null) {
            // takeOrElse keeps the inherited content colour when leadingContentColor is
            // Unspecified, so an untinted icon matches the button's default tint.
            CompositionLocalProvider(LocalContentColor provides leadingContentColor.takeOrElse { LocalContentColor.current }) {
                leadingContent()
            }
        }
        // The 8dp start gap is added only when there is leading content, so a plain text button
        // gets no offset.
        Column(modifier = Modifier.padding(start = if (leadingContent != null) 8.dp else 0.dp)) {
            // When content is given it replaces the text entirely, and text, textColor and
            // lineCount are then ignored.
            if (content != null) {
                content()
            } else {
                FuseText(text = text, color = textColor, maxLines = lineCount, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
