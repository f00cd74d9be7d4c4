/*
 * Maps an index to block's result for the item there; out-of-range indexes throw.
 */
package com.garbelio.fuse.extensions

class LazyListScopeExtensionItemsWithSemanticsClosure2(
    private val items: List<Any?>,
    private val block: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = block(items[index])
}
