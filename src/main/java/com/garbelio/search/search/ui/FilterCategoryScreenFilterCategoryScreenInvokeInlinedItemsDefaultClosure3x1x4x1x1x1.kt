/*
 * Singleton function that ignores its argument and returns null for every input.
 */
package com.garbelio.search.search.ui

object FilterCategoryScreenFilterCategoryScreenInvokeInlinedItemsDefaultClosure3x1x4x1x1x1 : (Any?) -> Any? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
