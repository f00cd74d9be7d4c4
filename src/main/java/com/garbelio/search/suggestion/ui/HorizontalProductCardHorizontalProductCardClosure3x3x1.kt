/*
 * Places an element 4 dp below an image reference, aligned with its start edge, and stretches it
 * to end 16 dp before a title reference.
 */
package com.garbelio.search.suggestion.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HorizontalProductCardHorizontalProductCardClosure3x3x1(
    private val imageRef: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(imageRef.bottom, margin = 4.dp)
            start.linkTo(imageRef.start)
            end.linkTo(titleRef.start, margin = 16.dp)
            // fillToConstraints makes the width span exactly from the image's start to 16 dp
            // before the title's start, so the element cannot overlap the title.
            width = Dimension.fillToConstraints
        }
    }
}
