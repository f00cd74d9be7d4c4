package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.color6E6E6E
import com.garbelio.fuse.theme.white

/**
 * FuseCheckBox: A checkbox component with an optional text label and haptic feedback.
 *
 * @param modifier Modifier for styling/layout.
 * @param checked Current checked state.
 * @param text Optional label displayed next to the checkbox.
 * @param onCheckedChange Callback invoked when check state changes.
 */
@Composable
fun FuseCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    text: String = "",
    onCheckedChange: () -> Unit,
) {
    // Read here so it can key the remembered lambda below; a different HapticFeedback instance or
    // callback rebuilds it, and otherwise the same lambda is reused across recompositions.
    val haptic = LocalHapticFeedback.current
    // Row container for the checkbox and optional label
    Row(
        modifier = modifier.background(white),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Stable lambda for change logic
        val onChange = remember(haptic, onCheckedChange) {
            { flag: Boolean -> hapticCheckedChange(haptic, onCheckedChange, flag) }
        }
        // The new state from Checkbox is not passed to onCheckedChange, so the caller owns the
        // state and must flip checked itself.
        Checkbox(
            checked = checked,
            onCheckedChange = onChange,
            modifier = Modifier.size(24.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = colorVeryDE007B,
                uncheckedColor = color6E6E6E
            )
        )
        // Optional text label
        if (text.isNotEmpty()) {
            // Shown only for non-empty text, 16dp after the 24dp box.
            FuseText(
                modifier = Modifier.padding(
                    start = 16.dp,
                ),
                text = text,
                color = black000000,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

// Helper for haptic+callback logic
private fun hapticCheckedChange(
    haptic: HapticFeedback,
    onCheckedChange: () -> Unit,
    checked: Boolean
) {
    // Feedback runs before the callback, so it fires even if onCheckedChange throws.
    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    onCheckedChange()
}
