package com.garbelio.departments.ui.categories

// Maps an item index to the key computed for the item at that index.
class CategoryListCategoryListLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure3x2x1x1 protected constructor() : (Int) -> Any? {
    lateinit var key: (Int, Any?) -> Any?
    lateinit var items: List<Any?>

    /**
     * Both lateinit fields must be set first, and an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = key(index, items[index])
}
