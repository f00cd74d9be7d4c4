/*
 * Constraint block that stretches an item across its parent, 24dp below a given reference.
 */
package com.garbelio.offers.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Spans the parent horizontally and places the item 24dp from [reference]. */
internal class OffersListScreenOffersListScreenClosure1x1x5x1(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Linking both sides to the parent bounds the item horizontally between them.
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(reference.bottom, margin = 24.dp)
            // fillToConstraints makes the width span the start-to-end links instead of wrapping
            // the content.
            width = Dimension.fillToConstraints
        }
    }
}
