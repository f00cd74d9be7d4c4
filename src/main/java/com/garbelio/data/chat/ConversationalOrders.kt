/*
 * Chat message holding an order's number, date, parcels and total; trackResponse returns a fixed
 * string pair whatever the confidence.
 */
package com.garbelio.data.chat

import kotlin.Pair

data class ConversationalOrders(
        val orderNumber: String = "",
        val orderDate: String = "",
        val parcels: List<ConversationalOrderParcel> = emptyList(),
        val orderTotal: String = ""
    ): ConversationBase() {
        override fun trackResponse(confidence: String)
                = Pair("CUI Interaction", "Show Order List")
    }
