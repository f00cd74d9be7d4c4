package com.garbelio.fuse.utils

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Constraint of the search bar's start content: between the parent's start and the trailing content, filling the space. */
internal class CustomSearchBarCustomSearchBarClosure1x4x1x1x1(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(reference.start)
            width = Dimension.fillToConstraints
        }
    }
}
