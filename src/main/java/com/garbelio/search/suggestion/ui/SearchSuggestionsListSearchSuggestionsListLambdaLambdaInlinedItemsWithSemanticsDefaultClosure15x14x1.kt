package com.garbelio.search.suggestion.ui

/**
 * Yields null for every item.
 */
object SearchSuggestionsListSearchSuggestionsListLambdaLambdaInlinedItemsWithSemanticsDefaultClosure15x14x1 : (Any?) -> Nothing? {
    /**
     * Ignores its argument; every item gets the same null result.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
