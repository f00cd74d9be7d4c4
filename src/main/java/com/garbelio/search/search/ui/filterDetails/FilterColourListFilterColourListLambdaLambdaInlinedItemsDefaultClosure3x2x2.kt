package com.garbelio.search.search.ui.filterDetails

// Maps an item index to the value computed from the item at that position.
class FilterColourListFilterColourListLambdaLambdaInlinedItemsDefaultClosure3x2x2 protected constructor() : (Int) -> Any? {
    lateinit var key: (Any?) -> Any?
    lateinit var items: List<Any?>

    /**
     * Throws unless key and items are set and index lies within items.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
