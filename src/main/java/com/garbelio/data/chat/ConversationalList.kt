/*
 * A chat list with a header and items, tracked with its header in the label.
 */
package com.garbelio.data.chat

data class ConversationalList(
    val header: String,
    val items: List<ConversationalListItem> = listOf()
) : ConversationBase() {
    /**
     * It is declared in the body, so copy and equals ignore it.
     */
    var locked: Boolean = false

    override fun trackResponse(confidence: String): Pair<String, String> {
        return Pair("CUI Interaction", "Show List -_- $header")
    }
}
