/*
 * Same shape as the payment event, for shipping info; fields default empty or zero.
 */
package com.garbelio.domain.analytics

data class AddShippingInfoEvent(
    val currency: String = "",
    val coupon: Double = 0.0,
    val items: List<ItemWebEvent> = listOf()
)
