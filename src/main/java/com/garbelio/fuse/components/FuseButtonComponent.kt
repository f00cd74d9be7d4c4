package com.garbelio.fuse.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.utils.rememberCoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A custom Fuse Button Component that can be used in a Composable.
 * @param modifier The modifier to apply to the button.
 * @param onClick The callback function to invoke when the button is clicked.
 * @param buttonText The text to display on the button.
 * @param buttonType The type of button to display.
 * @param painter The painter resource to display on the button icon.
 * @param iconLeading Whether the icon should be displayed leading the button.
 * @param isLoading Whether the button is in a loading state.
 * @param enabled Whether the button is enabled.
 * @param textSize The size of the button text
 * @param maxLines Amount of maximum lines to display
 * @param elevation The elevation of the button
 * @param fontWeight The weight of the button text
 * */
@Composable
fun FuseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    buttonText: String,
    buttonType: FuseButton,
    painter: Painter? = null,
    iconLeading: Boolean = true,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    textSize: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(),
    fontWeight: FontWeight = FontWeight.Bold,
) {
    val actualBorderColor = buttonType.borderColor
    val actualButtonBackgroundColor = buttonType.backgroundColor
    val actualTextColor = buttonType.textColor
    // Blocks repeated clicks until the cool-down after a click has passed
    val flag = remember { mutableStateOf(true) }
    // The onCancel lambda sets the flag back to true. If the scope is cancelled during the 300 ms
    // wait, the flag would otherwise stay false and every later click would be ignored.
    val coroutineScope =
        rememberCoroutineScope(onCancel = { flag.writeFlag(true) })
    // A 1 dp border in the text colour is drawn only when the text and background colours differ.
    val border =
        if (actualTextColor != actualButtonBackgroundColor) BorderStroke(
            1.dp,
            actualTextColor
        ) else null
    val shape = RoundedCornerShape(6.dp)
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = actualButtonBackgroundColor,
        disabledContainerColor = Color.LightGray,
        disabledContentColor = Color.Black,
    )

    // Keeps the button at least 48 x 48 dp whatever modifier the caller passes.
    val fusePaddingModifier: Modifier = modifier
        .heightIn(min = 48.dp)
        .widthIn(min = 48.dp)
    // Keyed on isLoading, onClick and coroutineScope because the lambda captures them. Without the
    // keys it would keep stale values. The flag is itself remembered, so it needs no key.
    val clickHandler = remember(key1 = isLoading, key2 = onClick, key3 = coroutineScope) {
        {
            // A click is ignored while loading or within 300 ms of the last accepted click. The
            // flag is cleared before onClick runs, so a click that arrives during onClick is also
            // dropped.
            if (flag.readFlag() && !isLoading) {
                flag.writeFlag(false)
                onClick()
                coroutineScope.launch {
                    delay(300)
                    flag.writeFlag(true)
                }
            }
            // Makes the lambda's type () -> Unit, which Button's onClick expects.
            Unit
        }
    }

    Button(
        modifier = fusePaddingModifier,
        onClick = clickHandler,
        enabled = enabled,
        shape = shape,
        border = border,
        colors = buttonColors,
        elevation = elevation,
    ) {
        // Text and icons use the border colour when enabled and the ripple colour when disabled.
        val actualIconColor = if (enabled) {
            actualBorderColor
        } else {
            buttonType.rippleColor
        }
        Box {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (iconLeading && painter != null) {
                    Icon(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.alpha(if (isLoading) 0f else 1f),
                        tint = actualIconColor,
                    )
                }
                // Content is hidden with alpha 0 instead of being removed, so the button keeps its
                // size while loading.
                FuseText(
                    modifier = Modifier
                        .alpha(if (isLoading) 0f else 1f)
                        .testTag("fuse_button_text"),
                    text = buttonText,
                    color = actualIconColor,
                    fontSize = textSize,
                    fontWeight = fontWeight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                )
                if (painter != null && !iconLeading) {
                    Icon(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.alpha(if (isLoading) 0f else 1f),
                        tint = actualIconColor,
                    )
                }
            }
            // The progress bar is centred in the Box on top of the hidden row.
            if (isLoading) {
                CircularIndeterminateProgressBar(
                    isVisible = true,
                    color = actualBorderColor,
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }
    }
}

private fun MutableState<Boolean>.readFlag() = this.value

private fun MutableState<Boolean>.writeFlag(value: Boolean) {
    this.value = value
}
