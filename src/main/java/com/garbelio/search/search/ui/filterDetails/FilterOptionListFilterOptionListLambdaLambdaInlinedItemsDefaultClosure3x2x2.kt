package com.garbelio.search.search.ui.filterDetails

// Maps an item index to the content type of the item at that index.
class FilterOptionListFilterOptionListLambdaLambdaInlinedItemsDefaultClosure3x2x2 protected constructor() : (Int) -> Any? {

    internal lateinit var contentType: (Any?) -> Any?
    internal lateinit var items: List<Any?>

    override fun invoke(index: Int): Any? =
        getItem(index)
    fun getItem(index: Int): Any?{
        // Both lateinit properties must be set before invoking; an index outside items throws.
        return contentType(items[index])
    }

}
