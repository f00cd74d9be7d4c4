/*
 * Index-to-item function: it fetches the element at the index from items and returns the result of
 * passing it through transform.
 */
package com.garbelio.search.search.ui

class FilterCategoryScreenFilterCategoryScreenInvokeInlinedItemsDefaultClosure3x1x4x1x1x2 protected constructor(
) : (Int) -> Any? {
    /**
     * Both lateinit fields must be assigned before the first invoke; otherwise reading them throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var transform: (Any?) -> Any?
    internal lateinit var items: List<Any?>
    fun getItem(index: Int): Any? {
        return transform(items[index])
    }

    override fun invoke(index: Int): Any? = getItem(index)
}
