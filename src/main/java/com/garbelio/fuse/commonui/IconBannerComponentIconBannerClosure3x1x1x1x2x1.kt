/*
 * Constrains an element to sit between a referenced element and the parent end, centred
 * vertically, with its width stretched to fill that span.
 */
package com.garbelio.fuse.commonui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class IconBannerComponentIconBannerClosure3x1x1x1x2x1(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            start.linkTo(reference.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // The 42 dp end margin keeps space free at the end, and fillToConstraints makes the
            // width follow the start and end links rather than the content.
            end.linkTo(parent.end, 42.dp)
            width = Dimension.fillToConstraints
        }
    }
}
