/*
 * Maps an index to a key by passing the index and items[index] to keyFunction.
 */
package com.garbelio.recentlyviewed.ui

/** Keys for ProductCards contained in a RecentlyViewedCarousel */
class RecentlyViewedCarouselRecentlyViewedCarouselLambdaLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure6x5x4x3x1 protected constructor() : (Int) -> Any {
    internal lateinit var keyFunction: (index: Int, value: Any?) -> Any
    internal lateinit var items: List<Any?>

    /**
     * Both lateinit fields must be set before the first call, and an index outside items throws.
     */
    fun key(index: Int) : Any {
        return keyFunction(index, items[index])
    }

    override fun invoke(p1: Int): Any {
        return key(p1)
    }
}
