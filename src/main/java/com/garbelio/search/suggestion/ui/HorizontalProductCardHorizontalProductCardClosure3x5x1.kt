/*
 * Places an element 2 dp past the end edge of an image reference, centered vertically on that
 * image.
 */
package com.garbelio.search.suggestion.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HorizontalProductCardHorizontalProductCardClosure3x5x1(
    private val imageRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // Linking both top and bottom to the image's edges centers the element vertically when
            // it is shorter than the image.
            top.linkTo(imageRef.top)
            bottom.linkTo(imageRef.bottom)
            start.linkTo(imageRef.end, margin = 2.dp)
        }
    }
}
