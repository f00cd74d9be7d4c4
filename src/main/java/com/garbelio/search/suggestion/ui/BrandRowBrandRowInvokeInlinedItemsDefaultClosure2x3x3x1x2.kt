/*
 * Maps a list index to a key by applying the key function to that item; both fields must be set
 * first.
 */
package com.garbelio.search.suggestion.ui

import kotlin.jvm.internal.Lambda

class BrandRowBrandRowInvokeInlinedItemsDefaultClosure2x3x3x1x2 protected constructor() : Lambda<Any?>(0), (Int) -> Any? {
    internal var key: ((Any?) -> Any?)? = null
    internal var items: List<*>? = null

    override fun invoke(index: Int): Any? = key!!.invoke(items!![index])
}
