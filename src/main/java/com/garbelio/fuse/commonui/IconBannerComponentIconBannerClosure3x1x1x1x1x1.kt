/*
 * Holds one reusable ConstraintLayout constraint block that centres an element vertically in the
 * parent and pins its start to the parent start.
 */
package com.garbelio.fuse.commonui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint that anchors element to parent bounds
 */
internal object IconBannerComponentIconBannerClosure3x1x1x1x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
    }
}
