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
            touchCoordinates.v(),
        )

    return nodePath.reversed().asSequence()
        .mapNotNull { node -> node.semanticsNode }
        .firstNotNullOfOrNull { semanticsNode ->
            createScroller(semanticsNode)
        }
}

private fun searchScroller(node: SemanticsNode): ComposeScroller? {
    // First check if the current node itself is a scroller
    val currentNodeScroller = createScroller(node)
    if (currentNodeScroller != null) {
        return currentNodeScroller
    }
    
    // If current node is not a scroller, recursively search its children
    return node.l().firstNotNullOfOrNull { child ->
        searchScroller(child)
    }
}

internal fun createScroller(node: SemanticsNode): ComposeScroller? {
    val verticalScrollerRange = node.o()
        .getOrNull(SemanticsProperties.a.I()) ?: return null

    val onScroll = node.o().getOrNull(SemanticsActions.a.t())?.a()
        ?: return null

    val bounds = node.k()
        .let { Rect(it.o().toInt(), it.r().toInt(), it.p().toInt(), it.i().toInt()) }

    val otherThanAsList =
        node.o().getOrNull(SemanticsProperties.a.a())?.a() != 1

    val nextPageAction = node.o()
        .getOrNull(SemanticsActions.a.v())?.a()

    // A lazy scroller needs both a list collection info and the index action
    return if (otherThanAsList || nextPageAction == null) {
        VerticalScroller(
            node.q().E().toString(),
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
