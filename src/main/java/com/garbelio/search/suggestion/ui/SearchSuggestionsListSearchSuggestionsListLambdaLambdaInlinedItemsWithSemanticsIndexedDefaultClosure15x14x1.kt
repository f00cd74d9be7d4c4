/*
 * Keys each index by calling keyOf with both the index and items[index], so equal items can still
 * get distinct keys.
 */
package com.garbelio.search.suggestion.ui

class SearchSuggestionsListSearchSuggestionsListLambdaLambdaInlinedItemsWithSemanticsIndexedDefaultClosure15x14x1(
    private val keyOf: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {

    fun itemKey(index: Int): Any {
        return keyOf(index, items[index])
    }

    override fun invoke(p1: Int): Any = itemKey(p1)

}
