package com.garbelio.banners.ui

// Maps an item index to the key computed from that index and its item
class BannersCarouselBannersPagerLambdaLambdaInlinedItemsIndexedDefaultClosure17x16x1 protected constructor() :
    (Int) -> Any {
    internal lateinit var key: (Int, Any?) -> Any
    internal lateinit var items: List<Any?>

    /**
     * Both fields must be set first, and an index outside items throws.
     */
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
