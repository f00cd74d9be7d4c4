/*
 * Maps an index to block's result for that index and the item there; out-of-range indexes throw.
 */
package com.garbelio.fuse.extensions

class LazyListScopeExtensionItemsWithSemanticsIndexedClosure2(
    private val items: List<Any?>,
    private val block: (Int, Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = block(index, items[index])
}
