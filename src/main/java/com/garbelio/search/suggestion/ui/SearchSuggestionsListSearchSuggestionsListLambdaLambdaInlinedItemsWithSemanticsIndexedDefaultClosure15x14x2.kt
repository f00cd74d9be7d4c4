package com.garbelio.search.suggestion.ui

class SearchSuggestionsListSearchSuggestionsListLambdaLambdaInlinedItemsWithSemanticsIndexedDefaultClosure15x14x2(
    private val items: List<Any?>,
) : (Int) -> Any? {

    // Looks up the item at the index, then yields null
    fun noKey(index: Int): Any? {
        // An out-of-range index still throws here although the item is discarded.
        items[index]
        return null
    }

    override fun invoke(p1: Int): Any? = noKey(p1)

}
