/*
 * Carries four nullable float price fields, each defaulting to zero rather than null.
 */
package com.garbelio.services.currency

class PriceDTO (
    val wasPrice: Float? = 0f,
    val wasPriceTo: Float? = 0f,
    val price: Float? = 0f,
    val priceTo: Float? = 0f
)
