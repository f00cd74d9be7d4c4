/*
 * Models one chat message parsed by Moshi, exposing its displayed text, identity rules and
 * tracking label.
 */
package com.garbelio.data.chat

import com.squareup.moshi.Json

data class ConversationalElement(
    private val responseText: String = "",
    private val message: String = "",
    val tone: String = "",
    @Json(name = "nextIntent") var next: String? = "",
    var fromTheBot: Boolean = true,
    val resourceId: Int = -1,
    val dynamicContent: String = "",
    val action: Map<String, String>? = mapOf(),
    override val trackMessageID: String? = ""
) : ConversationBase() {
    var focussed = true

    /**
     * Uses ConversationBase's inherited equals, which is Any's identity check; another element
     * must also have the same focussed flag.
     */
    override fun equals(other: Any?): Boolean {
        val baseEquals = super.equals(other)
        return if (other is ConversationalElement) {
            (other.focussed == focussed) && baseEquals
        } else {
            baseEquals
        }
    }

    /**
     * Folds the text fields, next, fromTheBot and resourceId together with multiplier 31.
     */
    override fun hashCode(): Int {
        var result = responseText.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + tone.hashCode()
        result = 31 * result + (next?.hashCode() ?: 0)
        result = 31 * result + fromTheBot.hashCode()
        result = 31 * result + resourceId
        result = 31 * result + dynamicContent.hashCode()
        return result
    }

    /**
     * Falls back to responseText only when message is empty, e.g. message "" and responseText "Hi"
     * gives "Hi".
     */
    val content: String
        get() = if (message.isNotEmpty()) {
            message
        } else responseText

    override fun trackResponse(confidence: String): Pair<String, String> {
        // An empty confidence counts as high; any other value yields "Clarify Query".
        val action = if (confidence == CONFIDENCE_LEVEL_HIGH || confidence.isEmpty()) {
            "Show message"
        } else {
            "Clarify Query"
        }
        return Pair(ACTION_CUI_INTERACTION, action)
    }

    companion object
}
