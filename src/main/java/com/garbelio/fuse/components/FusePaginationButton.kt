/*
 * Draws one pagination button: a white, rounded, optionally bordered button with a single-line
 * label, plus an optional horizontal-dots icon before or after it. The `ellipse` value picks which
 * side gets the icon, and the caller's `modifier` sizes only the button itself.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.theme.color212121
import com.garbelio.fuse.theme.white

@Composable
public fun FusePaginationButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    buttonText: String,
    hasBorder: Boolean = false,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight = FontWeight.Bold,
    ellipse: Ellipse? = null
) {
    // The label's text color is taken from SECONDARY's `borderColor`, while the button's
    // background is set to plain white below.
    val buttonBackground = FuseButton.SECONDARY.borderColor
    val borderColor = white
    // A null stroke gives the Button no border, so the outline appears only when `hasBorder` is
    // true.
    val borderStroke: BorderStroke? =
        if (hasBorder) BorderStroke(1.dp, FuseButton.SECONDARY.textColor) else null
    // The outer Row gets a fresh Modifier, so anything the caller passes in `modifier` affects the
    // Button alone, not the row or its icons.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null `ellipse` matches neither check, so no dots icon is drawn on either side.
        if(ellipse == Ellipse.Leading){
            Icon(
                imageVector = Icons.Outlined.MoreHoriz,
                contentDescription = null,
                modifier = Modifier.width(24.dp).height(24.dp),
                tint = color212121
            )
        }
        // The padding comes after the 48dp height and 56dp minimum width in the chain, so the 4dp
        // on each side sits inside that area and narrows the visible button.
        Button(
            onClick = { onClick() },
            modifier = modifier
                .height(48.dp)
                .defaultMinSize(minWidth = 56.dp)
                .padding(4.dp, 0.dp),
            elevation = null,
            shape = RoundedCornerShape(6.dp),
            border = borderStroke,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = borderColor,
                disabledBackgroundColor = Color.Gray,
                disabledContentColor = Color.Black,
            ),
            content = {
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With wrapping off and one line allowed, a label too long for the button
                        // is cut off with an ellipsis instead of growing the button's height.
                        FuseText(
                            text = buttonText,
                            color = buttonBackground,
                            fontSize = fontSize,
                            fontWeight = fontWeight,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1
                        )
                    }
                }
            }
        )
        // The trailing dots use the same 24dp size and tint as the leading ones, so either choice
        // looks alike.
        if (ellipse == Ellipse.Trailing) {
            Icon(
                imageVector = Icons.Outlined.MoreHoriz,
                contentDescription = null,
                modifier = Modifier.width(24.dp).height(24.dp),
                tint = color212121
            )
        }
    }
}
