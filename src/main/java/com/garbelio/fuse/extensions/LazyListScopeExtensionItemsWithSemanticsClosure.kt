package com.garbelio.fuse.extensions

// Default content type for itemsWithSemantics: always null.
object LazyListScopeExtensionItemsWithSemanticsClosure : Function1<Any?, Nothing?> {
    /**
     * Ignores its argument, so every item gets the same content type.
     */
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
