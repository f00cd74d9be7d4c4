/*
 * Wraps the caller's content in a material BadgedBox and attaches a badge that shows badgeCount in
 * white on the colorVeryDE007B background. The text is shown exactly as given, so any shortening
 * of large counts is up to the caller. With the default empty content, only the badge is drawn.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.white

@Composable
fun BadgeCounter(
    modifier: Modifier = Modifier,
    badgeCount: String,
    content: @Composable BoxScope.() -> Unit = {}
) {
    // The modifier parameter goes to the Badge, not the BadgedBox, so it changes only the badge
    // and leaves the anchored content as it is.
    BadgedBox(
        badge = {
            Badge(modifier = modifier, backgroundColor = colorVeryDE007B) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 1dp start padding shifts the text slightly right inside the centred
                    // Column.
                    FuseText(
                        modifier = Modifier.padding(start = 1.dp),
                        text = badgeCount,
                        color = white,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.1.sp
                    )
                }
            }
        },
        content = content
    )
}
