/*
 * Like the indexed closure2 mapper: passes both index and items[index] to block; out-of-range
 * indexes throw.
 */
package com.garbelio.fuse.extensions

class LazyListScopeExtensionItemsWithSemanticsIndexedClosure3(
    private val items: List<Any?>,
    private val block: (Int, Any?) -> Any?
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = block(index, items[index])
}
