/*
 * One listed product in a search result, with identifiers, price and naming fields.
 */
package com.garbelio.analytics.data.search

data class SearchResultProduct(
    val id: String,
    val productGroupId: Int,
    val sku: String,
    val price: Float,
    val currency: String,
    val quantity: Int,
    val itemName: String,
    val itemCategory: String

)
