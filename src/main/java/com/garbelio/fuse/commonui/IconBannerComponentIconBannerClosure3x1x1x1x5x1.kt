/*
 * Provides a single constraint block that centres an element vertically and holds its end 16 dp in
 * from the parent end, leaving its start unconstrained.
 */
package com.garbelio.fuse.commonui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint that anchors element to parent with end margin
 */
internal object IconBannerComponentIconBannerClosure3x1x1x1x5x1 : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end, 16.dp)
        }
    }
}
