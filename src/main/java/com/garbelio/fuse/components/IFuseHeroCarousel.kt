/*
 * A hero carousel contract that adds nothing beyond IHeroCard's bindHeroCard.
 */
package com.garbelio.fuse.components

interface IFuseHeroCarousel : IHeroCard
