/*
 * Resolves a captured target path to a Compose view and the deepest matching compose node beneath
 * it. It returns null when there is no compose interface, when the path has fewer than two
 * entries, or when neither of the first two entries qualifies. Otherwise it returns a result,
 * using NO_TARGET when no node matched.
 */
package com.solraren.android.sdk

import android.graphics.Rect
import android.view.View

import com.solraren.android.common.analytics.ViewNode

internal class ComposeViewResolver(
    private val composeInterfaceProvider: ComposeInterfaceProvider
) : Resolver<View> {

    override fun resolve(request: ResolveRequest<View>): ResolveResult<View>? {
        val composeInterface = composeInterfaceProvider.get() ?: return null
        val path = request.capturedTargetsList.toListFromTail()
        val head = path.getOrNull(0) ?: return null
        val second = path.getOrNull(1) ?: return null

        val targetView =
            when {
                composeInterface.isComposeView(head) -> head
                // A container at the head counts only when the next entry is itself a compose
                // view, which then becomes the target.
                composeInterface.isComposeContainer(head) && composeInterface.isComposeView(second) -> second
                else -> null
            }

        return targetView?.let {
            // Collect the matching nodes, descending only into nodes that match
            val viewNodeList = mutableListOf<ViewNode>()
            composeInterface.toViewNode(it, true, NO_LABEL)?.let { rootNode ->
                collectNodes(
                    rootNode,
                    viewNodeList,
                    NodeFilter(request)
                )
            }

            // Collection is depth-first preorder, so the last node is the deepest one on the last
            // matching branch visited.
            val viewNode = viewNodeList.lastOrNull()

            val rernderableTarget = if (viewNode != null) {
                NodeTarget(viewNode)
            } else {
                ResolveResult.NO_TARGET
            }

            ResolveResult(it, rernderableTarget)
        }
    }

    companion object {
        private val NO_LABEL = { _: Rect -> "" }
        private fun collectNodes(
            node: ViewNode,
            list: MutableList<ViewNode>,
            t: NodeFilter,
        ) {
            // A node that fails the filter prunes its whole subtree, even if some descendants
            // would match.
            if (t(node)) {
                list.add(node)
                node.children.forEach { collectNodes(it, list, t) }
            }
        }
    }
}
