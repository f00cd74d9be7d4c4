package com.garbelio.navigation.destinations.search

import androidx.constraintlayout.compose.ConstrainScope

// Pins the search results container to all four edges of the parent
internal object SearchNavigationSearchResultsRouteClosure2x1x1x1 : (ConstrainScope) -> Unit {

    /**
     * Holds no state, so one shared instance serves every constrainAs call on each recomposition.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
