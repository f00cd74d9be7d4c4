/*
 * Groups hero cards with a height that defaults to zero.
 */
package com.garbelio.domain.model.home.amplience.herocarousel

data class HeroCarouselData(
    val carouselItems: List<HeroCardItem>,
    val height: Int = 0
)
