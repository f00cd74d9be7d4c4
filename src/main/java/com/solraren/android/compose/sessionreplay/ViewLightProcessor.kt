/*
 * Builds ViewLight children for a Compose tree by walking it from the given root with a
 * ViewLightTreeCallback that attaches each visited node under androidViewLight.
 */
package com.solraren.android.compose.sessionreplay

import com.solraren.android.common.sessionreplay.ViewLight
import com.solraren.android.compose.ComposeTreeWalker
import com.solraren.android.compose.ComposeUiNode

internal class ViewLightProcessor(private val composeTreeWalker: ComposeTreeWalker = ComposeTreeWalker()) {
    fun process(root: ComposeUiNode, androidViewLight: ViewLight, isSnapshotFromSrEnabled: Boolean) {
        // Each call creates a fresh callback.
        composeTreeWalker.walk(
            composeRootNode = root,
            treeCallback = ViewLightTreeCallback(androidViewLight, isSnapshotFromSrEnabled),
        )
    }
}
