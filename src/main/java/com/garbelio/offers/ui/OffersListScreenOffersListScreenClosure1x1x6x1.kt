/*
 * Constraint block that bounds an item horizontally by its parent and sits it directly below a
 * reference.
 */
package com.garbelio.offers.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Spans the parent horizontally and places the item at [reference]. */
internal class OffersListScreenOffersListScreenClosure1x1x6x1(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // No margin is set and the width keeps its default, unlike the 24dp, full-width block.
            top.linkTo(reference.bottom)
        }
    }
}
