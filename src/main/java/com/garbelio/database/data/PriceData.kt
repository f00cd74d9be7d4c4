/*
 * Holds four float price values, each defaulting to zero.
 */
package com.garbelio.database.data

class PriceData constructor(
    val wasPrice: Float = 0f,
    val wasPriceTo: Float = 0f,
    val price: Float = 0f,
    val priceTo: Float = 0f
)
