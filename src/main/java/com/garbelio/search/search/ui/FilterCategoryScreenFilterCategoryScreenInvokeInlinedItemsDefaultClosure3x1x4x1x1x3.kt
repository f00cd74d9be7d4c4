/*
 * Index-to-item function that returns transform(items[index]). An index outside 0 until items.size
 * throws IndexOutOfBoundsException.
 */
package com.garbelio.search.search.ui

class FilterCategoryScreenFilterCategoryScreenInvokeInlinedItemsDefaultClosure3x1x4x1x1x3(internal val transform: (Any?) -> Any?, internal val items: List<Any?>) :
    (Int) -> Any? {
    fun getItem(index: Int): Any? {
        return transform(items[index])
    }

    override operator fun invoke(index: Int) = getItem(index)
}
