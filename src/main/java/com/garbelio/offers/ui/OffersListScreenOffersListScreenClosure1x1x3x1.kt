/*
 * Constraint block that centers an element horizontally and puts its top directly against the
 * reference's bottom, with no margin; unlike the other blocks, it sets no width.
 */
package com.garbelio.offers.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OffersListScreenOffersListScreenClosure1x1x3x1(val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(reference.bottom)
        }
    }
}
