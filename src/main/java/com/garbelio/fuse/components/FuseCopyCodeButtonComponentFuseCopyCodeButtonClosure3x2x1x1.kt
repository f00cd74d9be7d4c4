/*
 * Constraint block for the code text. Its start is linked to the parent's start, its end to the
 * start of the given reference, and its width wraps its content.
 */
package com.garbelio.fuse.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * prevReference is the copy label's reference, so the code text stays to the left of it.
 */
internal class FuseCopyCodeButtonComponentFuseCopyCodeButtonClosure3x2x1x1(
    private val prevReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(row: ConstrainScope) {
        with(row) {
            start.linkTo(parent.start)
            end.linkTo(prevReference.start)
            width = Dimension.wrapContent
        }
    }
}
