/*
 * One item's event data; every field has a default, so any subset can be passed by name.
 */
package com.garbelio.domain.analytics

data class ItemWebEvent(
    val catalogueID: String = "",
    val basketId: String = "",
    val currency: String = "",
    val value: Double = 0.0,
    val discount: Double = 0.0,
    val itemBrand: String = "",
    val itemCategory: String = "",
    val itemCategory2: String = "",
    val price: String = "",
    val quantity: Long = 1,
    val itemName: String = "",
    val SKU: String = ""
)
