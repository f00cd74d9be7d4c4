/*
 * Positions an element 4 dp below an image reference and aligned with its start edge.
 */
package com.garbelio.search.suggestion.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HorizontalProductCardHorizontalProductCardClosure3x4x1(
    private val imageRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // No width is set here, so the element keeps its own wrapped size instead of
            // stretching.
            top.linkTo(imageRef.bottom, margin = 4.dp)
            start.linkTo(imageRef.start)
        }
    }
}
