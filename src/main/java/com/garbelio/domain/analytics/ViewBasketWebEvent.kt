/*
 * Describes a basket view with currency, value and items, defaulting to empty or zero.
 */
package com.garbelio.domain.analytics

data class ViewBasketWebEvent(
    val currency: String = "",
    val value: Double = 0.00,
    val items: List<ItemWebEvent> = listOf(),
)
