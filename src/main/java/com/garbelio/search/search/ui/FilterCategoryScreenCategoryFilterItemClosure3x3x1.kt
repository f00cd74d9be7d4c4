/*
 * Stacks an element directly beneath the reference and centres it horizontally within the parent.
 */
package com.garbelio.search.search.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Constraint block for a CategoryFilterItem element laid out after [reference]. */
internal class FilterCategoryScreenCategoryFilterItemClosure3x3x1(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(reference.bottom)
            // With both sides linked and the width left unset, the element is centred rather than
            // stretched.
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
