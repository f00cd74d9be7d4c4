/*
 * Places an element directly beneath an image reference, aligned with the image's start edge.
 */
package com.garbelio.search.suggestion.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HorizontalProductCardHorizontalProductCardClosure3x6x1(
    private val imageRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // No margin here, unlike the 4 dp gap the other below-image closures use.
            top.linkTo(imageRef.bottom)
            start.linkTo(imageRef.start)
        }
    }
}
