/*
 * Holds a product's brand, name, prices and review score as strings, plus its EanObj list.
 */
package com.garbelio.selverel.model

data class SelverelProductData(
    val brand: String,
    val productName: String,
    val price: String,
    val wasPrice: String,
    val amountSaved: String,
    val reviewScore: String,
    val eans: List<EanObj>
)
