/*
 * Draws a full-width tab button whose look depends on selected. Unselected tabs get a grey border,
 * light fill and grey text. Selected tabs have a transparent border and fill, and their bold text
 * uses the accent color. Clicks go straight to onClick with no press indication.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.colorF6F6F6
import com.garbelio.fuse.theme.color6E6E6E

/**
 * Screen tab button using fuse theme colors for borders and backgrounds
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ScreenTabButton(
    text: String,
    onClick: () -> Unit,
    selected: Boolean,
    modifier: Modifier = Modifier
) {
    // Selected tabs keep the 1dp border but make it transparent, so their size matches the
    // unselected tabs.
    val borderColor = if (selected) Color.Transparent else color6E6E6E
    val bg = if (selected) Color.Transparent else colorF6F6F6
    val textColor = if (selected) colorVeryDE007B else color6E6E6E

    // remember keeps one interaction source across recompositions. It is paired with indication =
    // null below, so presses draw no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Border sits before background in the chain, and a border draws over its content, so the
    // outline appears on top of the fill. Every tab shares the same test tag.
    val clickableModifier = modifier
        .fillMaxWidth()
        .border(
            1.dp,
            borderColor,
            RoundedCornerShape(topStart = 1.dp, topEnd = 1.dp, bottomStart = 1.dp, bottomEnd = 1.dp)
        )
        .testTag("fuse_screen_tab")
        .background(bg)
        .combinedClickable(
            interactionSource = interactionSource,
            indication = null,
            role = Role.Button,
            onClick = { onClick() }
        )

    // The label is centered horizontally and held at the top of the column.
    Column(
        modifier = clickableModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FuseText(text = text, color = textColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    }
}
