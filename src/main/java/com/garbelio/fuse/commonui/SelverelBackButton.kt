/*
 * Draws a Material back button whose background is white at the given alpha, 0.6 by default.
 * Inside is a fully opaque white 24 dp left-arrow icon. The caller must supply the shape, and the
 * modifier applies to the button only, not to the icon.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.theme.white

@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape,
    onCLick: () -> Unit,
    alpha: Float = 0.6f,
) {
    Button(
        onClick = { onCLick() },
        modifier = modifier,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = white.copy(alpha = alpha),
        )
    ) {
        // The fixed "Back" content description is what accessibility services read out for the
        // icon.
        Icon(
            modifier = Modifier.size(24.dp),
            imageVector = Icons.Default.KeyboardArrowLeft,
            contentDescription = "Back",
            tint = Color.White
        )
    }
}
