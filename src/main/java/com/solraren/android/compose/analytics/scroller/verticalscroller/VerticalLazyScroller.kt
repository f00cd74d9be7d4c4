/*
 * Walks a vertical lazy list item by item and hands each visible item's processed data to a
 * listener, then puts the list back where it was. scrollAndNotify first records the starting item
 * and offset and queues indices 0 through the last visible one in ScrollState. It then repeats
 * three steps: scroll to the lowest queued index, wait until the scroll range settles, and report
 * on-screen children not yet sent. Only updateState replaces the shared state, and each pass moves
 * the reported indices from the queue to the notified list.
 */
package com.solraren.android.compose.analytics.scroller.verticalscroller

import android.graphics.Rect
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.semantics.ScrollAxisRange
import com.solraren.android.common.communication.ComposeLazyScroller
import com.solraren.android.common.communication.ItemData
import com.solraren.android.compose.ComposeUiNode
import com.solraren.android.compose.analytics.ViewNodeProcessor
import com.solraren.android.compose.utils.getLazyItemIndex
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.max

/**
 * The lambdas and scrollRange must refer to the same list that container's children belong to.
 */
internal class VerticalLazyScroller(
    private val scrollToIndex: (Int) -> Unit,
    private val scrollByAction: (x: Float, y: Float) -> Boolean,
    private val scrollRange: ScrollAxisRange,
    override val scrollableRect: Rect,
    private val container: ComposeUiNode,
) : ComposeLazyScroller {

    private val viewNodeProcessor = ViewNodeProcessor()
    /**
     * Replaced whole rather than mutated; see ScrollState.
     */
    private var state = ScrollState()

    // Filter applied to item nodes when converting them into view nodes
    private val nodeFilter: (ComposeUiNode) -> Boolean = { true }

    /**
     * The loop ends once the queue is empty; each pass reports at least the items now inside the
     * viewport.
     */
    override suspend fun scrollAndNotify(scrollListener: suspend (Int, Int, Map<Int, ItemData?>) -> Unit) {
        setInitialPosition()
        try {
            do {
                val firstItemToNotify = getFirstItemToNotifyIndex(state = state)
                scrollToIndexAndWait(firstItemToNotify)
                notifyVisibleItems(scrollListener, ::createResultAndNotify)
            } while (state.itemsToNotify.isNotEmpty())
        } finally {
            // NonCancellable lets the restoring delays in scrollToIndexAndWait run even after the
            // caller is cancelled.
            withContext(NonCancellable) {
                scrollToIndexAndWait(state.initialPositionItemIndex)
                // This scrolls by the offset recorded in setInitialPosition, so the first item
                // ends up at its old distance from the viewport top.
                scrollByAction(0f, -state.initialPositionItemOffset)
            }
        }
    }

    private suspend fun createResultAndNotify(
        scrollListener: suspend (Int, Int, Map<Int, ItemData?>) -> Unit,
        itemsToNotify: Map<Int, ComposeUiNode>,
    ) {
        // Both counts are read before notifyVisibleItems updates the state, so processed is the
        // size of the whole queued range. With 0..9 queued and 4 already sent, the second call
        // gets processed 10 and errorZone 4.
        val errorZone = state.notifiedItems.size
        val processed = state.itemsToNotify.size + errorZone
        // An item whose node processNode rejects stays in the map with a null value.
        val result = itemsToNotify.mapValues { (itemIndex, uiNode) ->
            viewNodeProcessor.processNode(uiNode, hideInputs = false, filter = nodeFilter)?.let {
                val rectF = uiNode.bounds.toAndroidRectF()
                val boundingRect = Rect()
                // roundOut widens fractional bounds to whole pixels, so the rect always covers the
                // item.
                rectF.roundOut(boundingRect)
                ItemData(
                    index = itemIndex,
                    boundingRect = boundingRect,
                    data = it.copy(index = itemIndex),
                )
            }
        }
        scrollListener(processed, errorZone, result)
    }

    private fun getFirstItemToNotifyIndex(state: ScrollState): Int =
        max(0, state.itemsToNotify.first())

    private suspend fun notifyVisibleItems(
        scrollListener: suspend (Int, Int, Map<Int, ItemData?>) -> Unit,
        itemHandler: suspend (suspend (Int, Int, Map<Int, ItemData?>) -> Unit, Map<Int, ComposeUiNode>) -> Unit,
    ) {
        // Each child's position among the children is mapped to its index in the lazy list.
        val itemsToNotify = container.children
            .mapIndexedNotNull { index, uiNode ->
                val itemIndex = getLazyItemIndex(container, index)
                if (isNodeInViewport(uiNode) && !shouldSkipItem(state, itemIndex)) {
                    itemIndex to uiNode
                } else {
                    null
                }
            }
            .toMap()
            .also { itemHandler(scrollListener, it) }

        updateState {
            ScrollState(
                notifiedItems = state.notifiedItems + itemsToNotify.keys,
                itemsToNotify = state.itemsToNotify - itemsToNotify.keys,
                initialPositionItemIndex = initialPositionItemIndex,
                initialPositionItemOffset = initialPositionItemOffset,
            )
        }
    }

    private fun isNodeInViewport(uiNode: ComposeUiNode): Boolean {
        // The rounded-out rect can be slightly larger than the item.
        val nodeRect = uiNode.bounds.toAndroidRectF().let { viewportRect -> Rect().also { viewportRect.roundOut(it) } }
        // An item taller than the viewport can never fit inside it, so any overlap counts. With an
        // 800 px viewport, a 1200 px item that overlaps it is reported.
        return scrollableRect.contains(nodeRect) ||
            (nodeRect.height() > scrollableRect.height() && Rect.intersects(scrollableRect, nodeRect))
    }

    // Items already notified or past the last item still to notify are skipped
    private fun shouldSkipItem(state: ScrollState, index: Int): Boolean {
        // last() is the highest queued index because the queue is ascending.
        return state.notifiedItems.contains(index) || index > state.itemsToNotify.last()
    }

    private fun setInitialPosition() {
        val visibleItems = container.children
        val lastItemIndex = getLazyItemIndex(container, visibleItems.lastIndex)

        val scrollableTop = scrollableRect.top
        // With no children the top falls back to 0.
        val nodeTop = visibleItems.firstOrNull()?.bounds?.top ?: 0f
        // With a viewport top of 100 and a first child top of 60, this is 40; it is stored as -40.
        val initialOffset = scrollableTop - nodeTop

        val initialIndex = getLazyItemIndex(container, 0)

        updateState {
            ScrollState(
                itemsToNotify = (0..lastItemIndex).toList(),
                initialPositionItemIndex = initialIndex,
                initialPositionItemOffset = -initialOffset,
            )
        }
    }

    // Scrolls to the index, then waits until the scroll position stops changing
    private suspend fun scrollToIndexAndWait(index: Int) {
        var oldScrollRange = scrollRange.value()
        scrollToIndex(index)
        delay(SCROLL_WAITING_TIME_MS)
        var newScrollRange = scrollRange.value()
        // Polling stops only when two reads taken 30 ms apart match, so every call waits at least
        // 30 ms.
        while (newScrollRange != oldScrollRange) {
            oldScrollRange = newScrollRange
            delay(SCROLL_WAITING_TIME_MS)
            newScrollRange = scrollRange.value()
        }
    }

    private fun updateState(initialState: ScrollState.() -> ScrollState) {
        // The builder runs with the current state as receiver, so its unqualified fields keep
        // their current values.
        state = state.initialState()
    }

    private data class ScrollState(
        val notifiedItems: List<Int> = listOf(),
        val itemsToNotify: List<Int> = listOf(),
        val initialPositionItemIndex: Int = 0,
        val initialPositionItemOffset: Float = 0f,
    )

    private companion object {
        const val SCROLL_WAITING_TIME_MS = 30L
    }
}
