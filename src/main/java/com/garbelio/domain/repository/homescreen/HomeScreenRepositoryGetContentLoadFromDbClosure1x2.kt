/*
 * Suspend function object that joins product groups and banner groups into a HomeScreenModel,
 * passing products as recommendations and banners as bannerGroups unchanged.
 */
package com.garbelio.domain.repository.homescreen

import com.garbelio.domain.model.banners.BannerGroup
import com.garbelio.domain.model.home.HomeScreenModel
import com.garbelio.domain.model.product.ProductGroup

internal class HomeScreenRepositoryGetContentLoadFromDbClosure1x2 :
    suspend (List<ProductGroup>, List<BannerGroup>) -> HomeScreenModel {
    override suspend fun invoke(products: List<ProductGroup>, banners: List<BannerGroup>): HomeScreenModel {
        return HomeScreenModel(
            recommendations = products,
            bannerGroups = banners
        )
    }
}
