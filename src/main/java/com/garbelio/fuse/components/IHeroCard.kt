/*
 * A contract for components that accept one HeroCardItem through bindHeroCard.
 */
package com.garbelio.fuse.components

import com.garbelio.domain.model.home.amplience.herocarousel.HeroCardItem

interface IHeroCard {
    fun bindHeroCard(data: HeroCardItem)
}
