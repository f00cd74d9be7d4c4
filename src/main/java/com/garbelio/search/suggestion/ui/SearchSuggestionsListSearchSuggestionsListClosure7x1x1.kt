package com.garbelio.search.suggestion.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links each side of a [ConstrainScope] to its parent.
 */
internal object SearchSuggestionsListSearchSuggestionsListClosure7x1x1 : (ConstrainScope) -> Unit {
    fun applyConstraints(constrainScope: ConstrainScope) {
        constrainScope.f().a(constrainScope.e().d())
        constrainScope.g().a(constrainScope.e().e())
        constrainScope.c().a(constrainScope.e().b())
        constrainScope.b().a(constrainScope.e().a())
    }

    override fun invoke(p1: ConstrainScope) {
        applyConstraints(p1)
    }
}
