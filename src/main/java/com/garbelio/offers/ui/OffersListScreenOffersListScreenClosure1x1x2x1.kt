/*
 * Constraint block that centers an element horizontally, sizes it to its content and places its
 * top 4dp below the bottom of the given reference, so the element stacks under it.
 */
package com.garbelio.offers.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class OffersListScreenOffersListScreenClosure1x1x2x1(val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(reference.bottom, margin = 4.dp)
            width = Dimension.wrapContent
        }
    }
}
