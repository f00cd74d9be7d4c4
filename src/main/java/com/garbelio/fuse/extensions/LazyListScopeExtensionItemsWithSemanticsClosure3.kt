/*
 * Same as the closure2 mapper: returns block applied to items[index]; out-of-range indexes throw.
 */
package com.garbelio.fuse.extensions

class LazyListScopeExtensionItemsWithSemanticsClosure3(
    private val items: List<Any?>,
    private val block: (Any?) -> Any?
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = block(items[index])
}
