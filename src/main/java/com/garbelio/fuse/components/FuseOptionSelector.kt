package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * One option of a selector: the [text] of a TEXT or SIZE option, or a swatch of [color] for a COLOR option,
 * outlined in the selector type's selected or unselected colour. Tapping it calls [onClick] while [enabled].
 */
@Composable
fun FuseOptionSelector(
    modifier: Modifier = Modifier,
    text: String,
    type: SelectorType,
    color: Color = Color.Unspecified,
    enabled: Boolean = true,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val outline = if (isSelected) type.getSelectedColor() else type.getUnselectedColor()
    Box(
        modifier = modifier
            .semantics { selected = isSelected }
            .clickable(enabled = enabled, onClick = onClick)
            .testTag("fuse_option_selector"),
        contentAlignment = Alignment.Center,
    ) {
        if (type == SelectorType.COLOR) {
            Box(Modifier.size(32.dp).border(2.dp, outline, CircleShape).padding(4.dp).background(color, CircleShape).size(24.dp))
        } else {
            Box(Modifier.border(if (isSelected) 2.dp else 1.dp, outline, RoundedCornerShape(4.dp)).padding(horizontal = 16.dp, vertical = 8.dp)) {
                FuseText(text = text, color = outline)
            }
        }
    }
}

/** A row of text options laid out by [cellArrangement]; the option at [selectedIndex] is selected, a tap reports its index. */
@Composable
fun FuseOptionSelector(
    options: List<String>,
    selectedIndex: Int,
    cellArrangement: Arrangement.Horizontal,
    onOptionSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, horizontalArrangement = cellArrangement) {
        options.forEachIndexed { index, option ->
            FuseOptionSelector(
                text = option,
                type = SelectorType.TEXT,
                isSelected = index == selectedIndex,
                onClick = { onOptionSelected(index) },
            )
        }
    }
}
