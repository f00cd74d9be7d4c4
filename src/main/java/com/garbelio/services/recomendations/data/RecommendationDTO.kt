/*
 * Holds one placement's recommendations: a title, the load, view and click beacons, banner data,
 * tracking info and products. Every field has a default, so a missing value becomes an empty
 * string, an empty list or a default object.
 */
package com.garbelio.services.recomendations.data

/**
 * One placement's recommendations: its products, the banner and the tracking beacons.
 */
data class RecommendationDTO(
    val title: String = "",
    val onLoadBeacon: String = "",
    val onViewBeacon: String = "",
    val onClickBeacon: String = "",
    val bannerData: CriteoBannerData = CriteoBannerData(),
    val categoryCnstrc: ConstructorTrackingInfo = ConstructorTrackingInfo(),
    val productData: List<Product> = emptyList(),
) {
    /**
     * Each product carries its own link, brand, image, price, beacons and tracking info, separate
     * from the placement's.
     */
    data class Product(
        val itemNumber: String = "",
        val url: String = "",
        val title: String = "",
        val brand: String = "",
        val image: Image = Image(),
        val price: RecommendedProductPriceDTO = RecommendedProductPriceDTO(),
        val onLoadBeacon: String = "",
        val onViewBeacon: String = "",
        val onClickBeacon: String = "",
        val productCnstrc: ConstructorTrackingInfo = ConstructorTrackingInfo(),
    )

    /**
     * Holds only the image's URL, which defaults to an empty string.
     */
    data class Image(val url: String = "")
}
