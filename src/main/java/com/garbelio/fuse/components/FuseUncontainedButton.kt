/*
 * A composable text button with no container. It is a centered clickable Row that holds bold
 * FuseText between an optional leading icon and an optional trailing icon, each 20 dp. The enabled
 * flag picks one colour from the FuseUncontainedButtonType, and that colour tints the text and
 * both icons. When enabled is false, the Row ignores clicks and onClick is never called.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun FuseUncontainedButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    buttonText: String,
    buttonType: FuseUncontainedButtonType,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    fontSize: TextUnit = 16.sp,
    maxLines: Int = Int.MAX_VALUE,
) {
    // For example, SECONDARY with enabled true gives color212121, and any type with enabled false
    // gives color999999.
    val buttonColor = if (enabled) buttonType.getEnabledColor() else buttonType.getDisabledColor()
    // remember keeps the same interaction source across recompositions, so clickable gets a stable
    // instance.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier =
            modifier
                .testTag("fuse_uncontained_button_row")
                .defaultMinSize(minWidth = 48.dp, minHeight = 48.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                    enabled = enabled,
                ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // The icons have a null contentDescription, so only the button text is exposed to
        // accessibility.
        leadingIcon?.let { icon ->
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = buttonColor,
            )
        }

        // maxLines defaults to Int.MAX_VALUE, so the text wraps freely unless the caller sets a
        // limit.
        FuseText(
            modifier = Modifier.testTag("fuse_uncontained_button_text"),
            text = buttonText,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
            maxLines = maxLines,
            color = buttonColor,
        )

        trailingIcon?.let { icon ->
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = buttonColor,
            )
        }
    }
}
