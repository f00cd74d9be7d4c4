/*
 * Turns an index into a key by passing list[index] to function; an index outside the list throws.
 */
package com.garbelio.search.suggestion.ui

class SearchSuggestionsListSearchSuggestionsListLambdaLambdaInlinedItemsWithSemanticsDefaultClosure15x14x3(
    private val function: (Any?) -> Any,
    private val list: List<Any?>,
) : (Int) -> Any {

    fun itemKey(index: Int): Any {
        return function(list[index])
    }

    override fun invoke(p1: Int): Any = itemKey(p1)

}
