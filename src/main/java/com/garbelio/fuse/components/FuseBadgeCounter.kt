/*
 * Draws a short text inside a reduced-radius badge with a colorVeryDE007B background, in bold
 * white 12sp text with 0.1em letter spacing. The string is shown exactly as given, so callers
 * format any count before passing it in.
 */
package com.garbelio.fuse.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.garbelio.fuse.commonui.ReducedRadiusBadge
import com.garbelio.fuse.theme.white
import com.garbelio.fuse.theme.colorVeryDE007B

@Composable
fun FuseBadgeCounter(
    modifier: Modifier = Modifier,
    string: String
) {
    ReducedRadiusBadge(
        modifier = modifier,
        backgroundColor = colorVeryDE007B,
    ) {
        // Every instance carries the test tag top_picks_badge_count, wherever the badge is placed.
        FuseText(
            modifier = Modifier.testTag("top_picks_badge_count"),
            text = string,
            fontSize = 12.sp,
            color = white,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.1.em,
        )
    }
}
