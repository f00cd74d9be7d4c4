/*
 * Wraps the home-screen response body and exposes its banner groups and product suggestion groups
 * as lists. Both getters return an empty list when data is null.
 */
package com.garbelio.services.homescreen

import com.garbelio.data.internalconfig.IRemoteError

class HomeScreenServiceDTO(val data: HomeScreenDTO?): IRemoteError {
    /**
     * Error fields come from IRemoteError and start as empty strings until the response fills
     * them.
     */
    override var errorCode: String = ""
    override var errorMessage: String = ""
    override var errorTitle: String = ""
    override var errorImage: String = ""
    override var errorButtonLabel: String = ""

    val banners: List<BannerGroupDTO>
        get() = data?.let {
            it.attributes?.bannerHolders
        } ?: emptyList()

    val suggestions: List<ProductsGroupDTO>
        get() = data?.let {
            it.attributes?.productSuggestions
        } ?: emptyList()

    class HomeScreenDTO(
        val type: String = "",
        val attributes: Attributes
    ) {
        class Attributes(
            val screenName: String,
            val bannerHolders: List<BannerGroupDTO>,
            val productSuggestions: List<ProductsGroupDTO>
        )
    }
}
