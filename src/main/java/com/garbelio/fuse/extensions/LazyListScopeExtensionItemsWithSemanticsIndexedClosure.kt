package com.garbelio.fuse.extensions

// Default content type for itemsWithSemanticsIndexed: always null.
object LazyListScopeExtensionItemsWithSemanticsIndexedClosure : Function2<Int, Any?, Nothing?> {
    /**
     * Ignores both index and item, so every item gets the same content type.
     */
    override fun invoke(p1: Int, p2: Any?): Nothing? {
        return null
    }
}
