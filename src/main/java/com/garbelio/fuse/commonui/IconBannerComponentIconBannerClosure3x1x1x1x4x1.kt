/*
 * Builds a constraint that centres an element vertically and places its end 8 dp before the start
 * of the element held in reference.
 */
package com.garbelio.fuse.commonui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint that places element before the referenced element
 */
internal class IconBannerComponentIconBannerClosure3x1x1x1x4x1(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // No start link is set, so the width comes from the content and the element extends
            // toward the start side from this anchor.
            end.linkTo(reference.start, 8.dp)
        }
    }
}
