/*
 * Draws a rounded badge as a Compose Row whose corner radius depends on whether content is given:
 * 8 dp with content, 4 dp without. The badge's minimum size comes from that radius, and any
 * content is drawn in the given content color with a 10 sp body1 text style.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private val SmallRadius = 4.dp
private val LargeRadius = 8.dp

private val BadgeFontSize = 10.sp
private val BadgePadding = 4.dp

@Composable
fun ReducedRadiusBadge(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primary,
    contentColor: Color = contentColorFor(backgroundColor),
    content: @Composable (RowScope.() -> Unit)? = null
) {
    // A badge with content uses the larger corner radius
    val radius = if (content != null) LargeRadius else SmallRadius
    val shape = RoundedCornerShape(radius)
    // Twice the radius makes the minimum box a circle when empty: 4 dp gives an 8 dp dot, while 8
    // dp with content gives at least 16 dp.
    val diameter = radius * 2
    // Padding comes last so the background and clip cover the whole badge and only the content is
    // inset.
    Row(
        modifier = modifier
            .defaultMinSize(minWidth = diameter, minHeight = diameter)
            .background(backgroundColor, shape)
            .clip(shape)
            .padding(horizontal = BadgePadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        if (content != null)
            // Children that read LocalContentColor, such as Text, pick up contentColor here.
            CompositionLocalProvider(LocalContentColor provides contentColor) {
                ProvideTextStyle(MaterialTheme.typography.body1.copy(fontSize = BadgeFontSize)) {
                    // Passes the Row's RowScope as the content lambda's receiver.
                    content.invoke(this)
                }
            }
    }
}
