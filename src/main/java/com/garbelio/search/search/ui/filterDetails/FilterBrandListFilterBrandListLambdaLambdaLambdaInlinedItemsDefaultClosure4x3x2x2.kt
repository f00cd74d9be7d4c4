package com.garbelio.search.search.ui.filterDetails

/**
 * Maps an item index to the value the transform gives for the item at that index.
 */
class FilterBrandListFilterBrandListLambdaLambdaLambdaInlinedItemsDefaultClosure4x3x2x2 protected constructor() : (Int) -> Any? {
    lateinit var transform: (Any?) -> Any?
    lateinit var items: List<Any?>

    /**
     * Both properties must be set first; an index outside items throws.
     */
    override fun invoke(index: Int): Any? = transform(items[index])
}
