/*
 * Chat entry holding a video header and url; trackResponse returns a fixed string pair.
 */
package com.garbelio.data.chat

import kotlin.Pair

data class ConversationalVideo(
    val header: String,
    val url: String
): ConversationBase() {
    override fun trackResponse(confidence: String)
            = Pair("CUI Interaction", "Show Video")
}
