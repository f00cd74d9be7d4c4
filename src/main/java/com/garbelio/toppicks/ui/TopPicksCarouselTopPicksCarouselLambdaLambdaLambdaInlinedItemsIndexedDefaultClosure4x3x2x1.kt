package com.garbelio.toppicks.ui

/**
 * Item key function: maps an index to the key computed from that index and its item.
 */
class TopPicksCarouselTopPicksCarouselLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure4x3x2x1 protected constructor() :
    (Int) -> Any? {
    internal lateinit var key: (Int, Any?) -> Any?
    internal lateinit var items: List<Any?>

    /**
     * The index must be within items; key gets both the index and that item.
     */
    override fun invoke(index: Int): Any? = key(index, items[index])
}
