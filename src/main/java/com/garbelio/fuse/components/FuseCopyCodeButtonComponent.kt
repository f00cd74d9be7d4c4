/*
 * Renders a bordered button that shows a code string beside a copy label and icon, and passes taps
 * to a callback supplied by the caller. FuseCopyCodeButton holds a gate in copiedState. A tap gets
 * through only while the gate is true. The tap then closes the gate, runs onClick and plays a
 * long-press haptic, and a coroutine opens the gate again after 300 ms. Inside the button, a
 * ConstraintLayout puts the code text at the start and CopyCodeText at the end, using the two
 * constraint objects from the sibling files. CopyCodeText draws the copied or the copy look from
 * its flag alone.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garbelio.fuse.R
import com.garbelio.fuse.theme.color006700Alias
import com.garbelio.fuse.theme.color212121
import com.garbelio.fuse.utils.rememberCoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A button that controls copying [buttonText].
 * Does not handle the actual copy/paste action.
 * Do the actual copy/pasting inside [onClick].
 * After a click, further clicks are ignored for a short moment.
 *
 * @param preventCopyFeedback If true, clicks are ignored and [onClick] is not called.
 * @param enabled whether the button is enabled or not.
 * @param elevation Controls the elevation of the button.
 * @param copied whether the 'copied' state is shown.
 */
@Composable
public fun FuseCopyCodeButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    buttonText: String,
    preventCopyFeedback: Boolean = false,
    enabled: Boolean = true,
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(),
    copied: Boolean? = null
) {
    val border = BorderStroke(
        1.dp,
        color212121
    )
    val haptic = LocalHapticFeedback.current
    val con = LocalView.current
    // True means a tap may be handled. It never changes what is drawn, because the look comes only
    // from the copied parameter. remember keeps the value across recompositions, so the 300 ms
    // window survives redraws.
    val copiedState = remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope({ copiedState.value = true })

    // The content description is built from buttonText, and clearAndSetSemantics below makes it
    // the only text a screen reader announces for the whole button.
    val descriptionText = stringResource(id = R.string.copy_code_content_description, buttonText)
    val copyButtonDescriptionText = stringResource(id = R.string.copy_button_description)

    val roundedCornerShape = RoundedCornerShape(6.dp)
    val colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
        disabledContainerColor = Color.Gray,
        disabledContentColor = Color.Black
    )
    // Example: a tap at 0 ms closes the gate and calls onClick once. A second tap at 100 ms finds
    // the gate false and does nothing. At 300 ms the gate opens again. With preventCopyFeedback
    // true, no tap ever gets through.
    val handleClick: () -> Unit = {
        if (copiedState.value && !preventCopyFeedback) {
            copiedState.value = false
            onClick()

            // The reset is launched, not awaited, so onClick and the haptic are not held back by
            // the delay. Without this launch, the gate would stay closed after the first accepted
            // tap.
            coroutineScope.launch {
                delay(300)
                copiedState.value = true
            }
            // The haptic plays only for accepted taps, after onClick has returned.
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }
    Button(
        onClick = handleClick,
        modifier = modifier
            .clearAndSetSemantics {
                contentDescription = descriptionText
            }
            .heightIn(min = 48.dp)
            .widthIn(min = 48.dp),
        enabled = enabled,
        shape = roundedCornerShape,
        colors = colors,
        elevation = elevation,
        border = border
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = enabled, onClick = handleClick)
        ) {
            val (codeText, copyText) = createRefs()
            FuseText(
                modifier = Modifier.constrainAs(
                    codeText,
                    FuseCopyCodeButtonComponentFuseCopyCodeButtonClosure3x2x1x1(copyText)
                ),
                text = buttonText
            )
            // A null or false copied flag gives the same uncopied look, and only true shows the
            // copied state.
            CopyCodeText(
                modifier = Modifier.constrainAs(
                    copyText,
                    FuseCopyCodeButtonComponentFuseCopyCodeButtonClosure3x2x2x1x1
                ),
                copied = copied == true
            )
        }
    }
}

/**
 * With copied true, the icon pulses, and the icon and the bold "copied" text are drawn in
 * color006700Alias with no underline. Otherwise the icon is still, and the icon and the underlined
 * normal-weight "copy code" text use color212121. The text is 16 sp in both cases.
 */
@Composable
public fun CopyCodeText(
    modifier: Modifier,
    copied: Boolean
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (copied) {
            SinglePulse {
                Icon(
                    imageVector = Icons.Outlined.ContentCopy,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp),
                    tint = color006700Alias
                )
            }
        } else {
            Icon(
                imageVector = Icons.Outlined.ContentCopy,
                contentDescription = null,
                modifier = Modifier
                    .background(Color.Transparent)
                    .padding(end = 8.dp),
                tint = color212121
            )
        }
        FuseText(
            text = if (copied) {
                stringResource(id = R.string.copied)
            } else {
                stringResource(id = R.string.copy_code)
            },
            color = if (copied) {
                color006700Alias
            } else {
                color212121
            },
            textDecoration = if (copied) {
                null
            } else {
                TextDecoration.Underline
            },
            fontSize = 16.sp,
            fontWeight = if (copied) {
                FontWeight.Bold
            } else {
                FontWeight.Normal
            }
        )
    }
}
