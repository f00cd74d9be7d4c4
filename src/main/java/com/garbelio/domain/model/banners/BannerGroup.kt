/*
 * Groups a list of banners under an id and a name.
 */
package com.garbelio.domain.model.banners

data class BannerGroup(val id: String, val name: String, val banners: List<BannerContent>)
