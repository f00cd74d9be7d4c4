/*
 * Carries home screen recommendation groups and banner groups, each defaulting to an empty list.
 */
package com.garbelio.domain.model.home

import com.garbelio.domain.model.banners.BannerGroup
import com.garbelio.domain.model.product.ProductGroup

data class HomeScreenModel(
    val recommendations: List<ProductGroup> = emptyList(),
    val bannerGroups: List<BannerGroup> = emptyList()
)
