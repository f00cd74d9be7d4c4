/*
 * Order record mapped from JSON by Moshi; subtotal and total are stored as received, not
 * recomputed from the line items.
 */
package com.garbelio.data.commerce

import com.squareup.moshi.Json

data class CommerceTransaction(
    @Json(name = "order_id") val orderID: String,
    val currency: String,
    val subtotal: Float,
    val total: Float,
    val voucher: String,
    @Json(name = "payment_type") val paymentType: String,
    @Json(name = "acc_type") val accountType: String,
    @Json(name = "customer_status") val customerStatus: String,
    @Json(name = "line_items") val items: List<CommerceLineItem>
)
