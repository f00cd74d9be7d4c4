/*
 * Holds one parcel of an order with its items. next returns nextIntent unless it is empty, and
 * otherwise nextStep.
 */
package com.garbelio.data.chat

data class ConversationalOrderParcel(
    val parcelStatus: String = "",
    val parcelNumber: String = "",
    val url: String = "",
    val actionTitle: String = "",
    val nextStep: String = "",
    private val nextIntent: String = "",
    val items: List<ConversationalOrderItem> = emptyList()
) {
    val next: String
        get() = if (nextIntent.isNotEmpty()) nextIntent else nextStep
}
