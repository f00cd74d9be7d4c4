package com.garbelio.search.search.ui

/**
 * Maps a lazy list index to the value [transform] gives for the entry of [items] at that index.
 */
class FilterCategoryScreenCategoryFilterItemInvokeInlinedItemsDefaultClosure3x5x1x1x2 protected constructor() : (Int) -> Any? {
    /**
     * Both lateinit fields must be set before the first lookup, or access throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var transform: (Any) -> Any?
    internal lateinit var items: List<Any>

    /**
     * @param index given LazyListScope index
     */
    fun getItemAt(index: Int): Any? = transform(items[index])

    override fun invoke(p1: Int): Any? = getItemAt(p1)
}
