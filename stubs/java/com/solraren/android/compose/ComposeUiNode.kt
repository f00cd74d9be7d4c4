// Stand-ins for the Solraren SDK's Compose tree node and tree-walker callback (not served by any registry): the
// members that ViewLightTreeCallback uses.
package com.solraren.android.compose

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.semantics.SemanticsNode

class ComposeUiNode(val layoutInfo: LayoutInfo, val semanticsNode: SemanticsNode?)

interface ComposeTreeWalkerCallback<T> {
    fun visitNode(light: T?, node: ComposeUiNode, bounds: Rect, nodeName: String, index: Int, clippedPercentage: Float): T
}
