/*
 * Acts as a ConstrainScope lambda that links the constrained composable's top, bottom, start and
 * end to the same edges of the given reference.
 */
package com.garbelio.fuse.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FuseSaveForLaterComponentFuseSaveForLaterComponentClosure2x2x4x1(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        applyAnchors(scope)
    }

    /**
     * invoke only delegates here, so the anchors can also be applied by calling this directly.
     */
    fun applyAnchors(scope: ConstrainScope) {
        scope.top.linkTo(reference.top)
        scope.bottom.linkTo(reference.bottom)
        scope.start.linkTo(reference.start)
        scope.end.linkTo(reference.end)
    }

}
