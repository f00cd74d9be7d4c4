/*
 * Holds one order line shown in chat. next returns nextIntent, or nextStep when nextIntent is
 * empty.
 */
package com.garbelio.data.chat

data class ConversationalOrderItem(
    val name: String = "",
    val detail: String = "",
    val imageUrl: String = "",
    val nextStep: String = "",
    private val nextIntent: String = "",
    val actionTitle: String = "",
    val url: String = "",
    val itemTotal: String = ""
) {
    val next: String
        get() = if (nextIntent.isNotEmpty()) nextIntent else nextStep
}
