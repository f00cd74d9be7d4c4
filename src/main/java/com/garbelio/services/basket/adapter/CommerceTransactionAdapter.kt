/*
 * Moshi adapter that writes a commerce transaction as a JSON list of product id and quantity
 * pairs, one per item, in item order.
 */
package com.garbelio.services.basket.adapter

import com.squareup.moshi.ToJson
import com.garbelio.data.commerce.CommerceTransaction
import com.garbelio.data.commerce.TransactionJson

class CommerceTransactionAdapter {
    @ToJson
    fun toJson(ct: CommerceTransaction): List<TransactionJson> {
        return ct.items.map {
            TransactionJson(
                it.product.id, it.quantity
            )
        }
    }
}
