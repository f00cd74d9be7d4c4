/*
 * Named group of banners, listed under bannerHolders in the home-screen response.
 */
package com.garbelio.services.homescreen

class BannerGroupDTO(
    val id: String,
    val attributes: Attributes
) {
    class Attributes(
        val name: String,
        val banners: List<BannerDTO>
    )
}
