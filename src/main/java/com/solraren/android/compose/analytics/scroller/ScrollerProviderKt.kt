/*
 * Finds a vertically scrollable element in a Compose semantics tree and wraps it as a
 * ComposeScroller. A hit-test at the touch point is tried first, then a depth-first search of the
 * whole tree. createScroller decides whether a node qualifies and picks the plain or lazy variant.
 */
package com.solraren.android.compose.analytics.scroller

import android.graphics.Rect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

import com.solraren.android.common.communication.ComposeScroller
import com.solraren.android.compose.ComposeTreeWalker
import com.solraren.android.compose.analytics.scroller.verticalscroller.VerticalLazyScroller
import com.solraren.android.compose.analytics.scroller.verticalscroller.VerticalScroller
import com.solraren.android.compose.utils.toComposeUiNode

/**
 * A null targetCoordinates skips the hit-test and goes straight to the full-tree search.
 */
internal fun findScroller(rootNode: SemanticsNode, targetCoordinates: Offset?): ComposeScroller? {
    // First try to find a scroller at the touch coordinates
    val scrollerFound = findScrollerAt(rootNode, targetCoordinates)
    if (scrollerFound != null) {
        return scrollerFound
    }
    
    // If no scroller found at touch coordinates, search the entire tree
    return searchScroller(rootNode)
}

private fun findScrollerAt(node: SemanticsNode, touchCoordinates: Offset?): ComposeScroller? {
    if (touchCoordinates == null) {
        return null
    }
    
    val nodePath = ComposeTreeWalker()
        .findNodesAt(
            node.toComposeUiNode(),
            touchCoordinates,
        )

    // The hit path is walked in reverse, and entries without a semantics node are skipped; the
    // first node that createScroller accepts is returned.
    return nodePath.reversed().asSequence()
        .mapNotNull { node -> node.semanticsNode }
        .firstNotNullOfOrNull { semanticsNode ->
            createScroller(semanticsNode)
        }
}

/**
 * Pre-order depth-first search, so an outer scroller is returned before any scroller nested inside
 * it.
 */
private fun searchScroller(node: SemanticsNode): ComposeScroller? {
    // First check if the current node itself is a scroller
    val currentNodeScroller = createScroller(node)
    if (currentNodeScroller != null) {
        return currentNodeScroller
    }
    
    // If current node is not a scroller, recursively search its children
    return node.children.firstNotNullOfOrNull { child ->
        searchScroller(child)
    }
}

internal fun createScroller(node: SemanticsNode): ComposeScroller? {
    // A node qualifies only if it has both a vertical scroll range and a ScrollBy action; if
    // either is missing, the result is null.
    val verticalScrollerRange = node.config
        .getOrNull(SemanticsProperties.VerticalScrollAxisRange) ?: return null

    val onScroll = node.config.getOrNull(SemanticsActions.ScrollBy)?.action
        ?: return null

    // toInt truncates each edge, so a left edge of 10.7 becomes 10.
    val bounds = node.boundsInWindow
        .let { Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) }

    // A missing CollectionInfo gives null, and null != 1 is true, so such a node becomes a plain
    // VerticalScroller.
    val otherThanAsList =
        node.config.getOrNull(SemanticsProperties.CollectionInfo)?.columnCount != 1

    val nextPageAction = node.config
        .getOrNull(SemanticsActions.ScrollToIndex)?.action

    // A lazy scroller needs both a list collection info and the index action
    return if (otherThanAsList || nextPageAction == null) {
        VerticalScroller(
            node.layoutInfo.coordinates.toString(),
            bounds,
            verticalScrollerRange,
            onScroll
        )
    } else {
        VerticalLazyScroller(
            nextPageAction,
            onScroll,
            verticalScrollerRange,
            bounds,
            node.toComposeUiNode()
        )
    }
}
