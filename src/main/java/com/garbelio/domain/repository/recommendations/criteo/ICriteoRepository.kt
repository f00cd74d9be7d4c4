/*
 * Loads sponsored product and banner content as flows of Resource states, and reports beacon URLs.
 */
package com.garbelio.domain.repository.recommendations.criteo

import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.recommendations.criteo.CriteoBannerContent
import com.garbelio.domain.model.recommendations.criteo.CriteoContent
import com.garbelio.domain.networking.Resource
import kotlinx.coroutines.flow.Flow

interface ICriteoRepository {
    fun getContent(
        placement: String,
        size: Int?,
        searchTerm: String?,
        products: List<ProductCardData>
    ): Flow<Resource<CriteoContent>>

    fun getBannerContent(placement: String): Flow<Resource<CriteoBannerContent>>

    /**
     * Returns nothing, so callers learn neither whether the beacon was sent nor whether it
     * arrived.
     */
    fun sendBeaconEvent(url: String)
}
