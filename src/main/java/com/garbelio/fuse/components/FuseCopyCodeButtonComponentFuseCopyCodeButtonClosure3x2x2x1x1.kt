/*
 * Constraint block that pins the copy label's end to its parent's end and sets nothing else.
 */
package com.garbelio.fuse.components

import androidx.constraintlayout.compose.ConstrainScope

internal object FuseCopyCodeButtonComponentFuseCopyCodeButtonClosure3x2x2x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(row: ConstrainScope) {
        with(row) {
            end.linkTo(parent.end)
        }
    }
}
