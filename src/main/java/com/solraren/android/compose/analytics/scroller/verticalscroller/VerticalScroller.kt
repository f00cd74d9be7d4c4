/*
 * Scrolls a vertical container upward page by page through a caller-supplied scroll-by action,
 * reading the live offset and maximum from a semantics ScrollAxisRange. pageCount and
 * startPosition are fixed at construction from the offset at that moment. scrollPages uses
 * pageCount to step back toward the top, calls scrollTo for each step and invokes the listener
 * after it, and its finally block restores the offset held when scrolling began.
 */
package com.solraren.android.compose.analytics.scroller.verticalscroller

import android.graphics.Rect
import androidx.compose.ui.semantics.ScrollAxisRange
import com.solraren.android.common.communication.ComposePageScroller
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max

internal class VerticalScroller(
    override val containerId: String,
    override val scrollabeRect: Rect,
    private val range: ScrollAxisRange,
    private val scrollByAction: (dx: Float, dy: Float) -> Unit,
) : ComposePageScroller {
    /**
     * Counts pages from the top down to the visible one, e.g. offset 250 and height 100 give
     * ceil(3.5) = 4.
     */
    override val pageCount: Int =
        ceil((scrollValue + scrollabeRect.height()) / scrollabeRect.height()).toInt()
    override val startPosition: Int = scrollValue.toInt()

    private suspend fun scrollTo(scrollToPos: Float) {
        val targetScrollPosition = scrollToPos.coerceIn(0f, maxScroll)
        val scrollDiff = targetScrollPosition - scrollValue

        if (scrollDiff == 0f) {
            // Already at the clamped target position, nothing to scroll
            return
        }

        scrollByAction(0f, scrollDiff)

        // Polls every 30 ms until the offset is within 1 px of the target; after 1 s withTimeout
        // throws, which leaves scrollPages through its finally block.
        withTimeout(SCROLLING_TIMEOUT) {
            delay(SCROLLING_POLLING_INTERVAL)
            while (abs(scrollValue - targetScrollPosition) >= MIN_SCROLL_INDICATION) {
                delay(SCROLLING_POLLING_INTERVAL)
            }
        }
    }

    override suspend fun scrollPages(scrollListener: suspend (index: Int) -> Unit) {
        val previousOffset = scrollValue
        try {
            val pageHeight = scrollabeRect.height().toFloat()
            var currentPageIndex = 0

            scrollListener(currentPageIndex)
            while (true) {
                ++currentPageIndex

                // With pageCount 4 and height 100 the targets are 200, 100, then 0, where the loop
                // stops.
                val targetScrollPosition = max((pageCount - 1 - currentPageIndex) * pageHeight, 0f)
                scrollTo(targetScrollPosition)
                scrollListener(currentPageIndex)

                if (targetScrollPosition <= 0f) break
            }
        } finally {
            // Move back to the original position
            scrollByAction(0f, previousOffset - scrollValue)
        }
    }

    private val scrollValue: Float get() = range.value()
    private val maxScroll: Float get() = range.maxValue()

    companion object {
        private const val SCROLLING_TIMEOUT = 1_000L
        private const val SCROLLING_POLLING_INTERVAL = 30L
        private const val MIN_SCROLL_INDICATION = 1f
    }
}
