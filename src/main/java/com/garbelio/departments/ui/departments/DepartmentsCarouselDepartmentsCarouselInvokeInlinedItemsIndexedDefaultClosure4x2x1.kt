package com.garbelio.departments.ui.departments

/**
 * Item key provider: resolves the key of the item at a given index.
 */
class DepartmentsCarouselDepartmentsCarouselInvokeInlinedItemsIndexedDefaultClosure4x2x1 : (Int) -> Any? {
    /**
     * Both fields must be set before the first call, and index must lie within items.
     */
    internal lateinit var keyFactory: (Int, Any?) -> Any?
    internal lateinit var items: List<Any?>

    override fun invoke(index: Int): Any? = keyFactory(index, items[index])
}
