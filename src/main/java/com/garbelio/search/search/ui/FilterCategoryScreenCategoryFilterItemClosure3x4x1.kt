/*
 * Stretches an element to fill the parent's width and the space between the two references. The
 * state is read each time the block runs, so a true value leaves a 16dp gap above reference1 and
 * false leaves none.
 */
package com.garbelio.search.search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Constraint block for a CategoryFilterItem element between [reference] and [reference1]; the 16dp margin applies only while [state] is true. */
internal class FilterCategoryScreenCategoryFilterItemClosure3x4x1(
    private val reference: ConstrainedLayoutReference,
    private val reference1: ConstrainedLayoutReference,
    private val state: MutableState<Boolean>,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(reference.bottom)
            bottom.linkTo(reference1.top, if (state.value) 16.dp else 0.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            // Height follows the gap between the references instead of the content.
            height = Dimension.fillToConstraints
        }
    }
}
