package com.garbelio.fuse.components

/** Maps an item index to the key computed from that index and the item stored at it. */
class FuseNewHeroCarouselFuseNewHeroCarouselLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure8x7x6x1 protected constructor() :
    (Int) -> Any? {
    /**
     * Both must be assigned before invoke, or access throws.
     */
    internal lateinit var key: (Int, Any?) -> Any?
    internal lateinit var items: List<*>

    /**
     * Throws if index is outside items.
     */
    override fun invoke(index: Int): Any? = key(index, items[index])
}
