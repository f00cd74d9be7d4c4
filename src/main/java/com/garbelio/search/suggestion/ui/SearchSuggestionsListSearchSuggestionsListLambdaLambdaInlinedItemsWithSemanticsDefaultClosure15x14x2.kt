/*
 * Maps a list index to an item key by applying keyOf to items[index]; an index outside the list
 * throws.
 */
package com.garbelio.search.suggestion.ui

class SearchSuggestionsListSearchSuggestionsListLambdaLambdaInlinedItemsWithSemanticsDefaultClosure15x14x2(
    private val keyOf: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {

    fun itemKey(index: Int): Any {
        return keyOf(items[index])
    }

    override fun invoke(p1: Int): Any = itemKey(p1)

}
