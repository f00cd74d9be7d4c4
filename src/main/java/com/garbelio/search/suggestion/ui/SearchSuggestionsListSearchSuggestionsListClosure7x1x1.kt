/*
 * Acts as a ConstraintLayout constrain block. It links all four edges of the constrained
 * composable to the matching edges of the parent, which centres it within the parent on both axes.
 */
package com.garbelio.search.suggestion.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links each side of a [ConstrainScope] to its parent.
 */
internal object SearchSuggestionsListSearchSuggestionsListClosure7x1x1 : (ConstrainScope) -> Unit {
    fun applyConstraints(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }

    override fun invoke(p1: ConstrainScope) {
        applyConstraints(p1)
    }
}
