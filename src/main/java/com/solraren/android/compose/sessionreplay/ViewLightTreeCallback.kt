/*
 * Turns each node the tree walker visits into a new child ViewLight under its parent, or under
 * rootLight for top-level nodes, and returns that child as the light for the node.
 */
package com.solraren.android.compose.sessionreplay

import androidx.compose.ui.geometry.Rect
import com.solraren.android.common.sessionreplay.ViewLight
import com.solraren.android.compose.ComposeTreeWalkerCallback
import com.solraren.android.compose.ComposeUiNode

internal class ViewLightTreeCallback(
    private val rootLight: ViewLight,
    private val isSnapshotFromSrEnabled: Boolean
) : ComposeTreeWalkerCallback<ViewLight> {

    override fun visitNode(
        light: ViewLight?,
        node: ComposeUiNode,
        bounds: Rect,
        nodeName: String,
        index: Int,
        clippedPercentage: Float,
    ): ViewLight {
        val parent = light ?: rootLight
        val child = ViewLight.create()
        child.parentId = parent.id
        // The index is the child's position among the siblings already added, starting at 0.
        child.index = parent.children.size
        parent.children.add(child)

        if (isSnapshotFromSrEnabled) {
            child.name = nodeName
            child.path = "$nodeName:eq($index)"
        }

        val semanticsNode = node.semanticsNode
        val layoutInfo = node.layoutInfo

        val maskOverride = semanticsNode?.config?.readMaskingProperty()
        // An explicit masking property wins; otherwise the parent's masking flag is inherited, so
        // masking spreads down the tree.
        val isMasked = maskOverride ?: parent.shouldBeMasked
        return fillViewLight(child, semanticsNode, layoutInfo, bounds, clippedPercentage, isMasked)
    }
}
