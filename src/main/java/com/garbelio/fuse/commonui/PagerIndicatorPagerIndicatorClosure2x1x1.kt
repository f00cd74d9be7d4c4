/*
 * Draws one pager indicator dot for each lazy item index, coloured from the shared PagerState.
 * Each call reads the current page and the scroll direction, then picks the highlight colour for
 * the current page and grey for every other page. A 4 dp gap follows each dot except the last, so
 * the row of dots does not end with trailing space.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.color6E6E6E

@ExperimentalFoundationApi
internal class PagerIndicatorPagerIndicatorClosure2x1x1(
    private val pagerState: PagerState,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(lazyScope: LazyItemScope, index: Int) {

        // toInt truncates toward zero, so an offset fraction such as 0.4 or -0.4 adds nothing to
        // currentPage.
        val currentPage = pagerState.currentPage + pagerState.currentPageOffsetFraction.toInt()
        // Neighbouring page in the direction of the current scroll
        val targetPage = if (pagerState.currentPageOffsetFraction < 0) {
            currentPage - 1
        } else {
            currentPage + 1
        }

        // The targetPage and else branches give the same grey, so only the current page's dot
        // looks different.
        val color : Color = when (index) {
            currentPage -> {
                colorVeryDE007B
            }
            targetPage -> {
                color6E6E6E
            }
            else -> {
                color6E6E6E
            }
        }
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(1.dp))
                .width(5.dp)
                .background(color)
                .height(5.dp)
        )
        // With three pages, gaps follow dots 0 and 1 only.
        if (index != pagerState.pageCount - 1) {
            Spacer(modifier = Modifier.width(4.dp))
        }
    }
}
