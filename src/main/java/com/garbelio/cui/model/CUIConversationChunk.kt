/*
 * Holds one batch of conversation elements with its conversation ID and optional tracking data.
 */
package com.garbelio.cui.model

import com.garbelio.data.chat.ConversationBase

data class CUIConversationChunk(
    val elements: List<ConversationBase> = listOf(),
    val conversationID: String = "",
    //Tracking Info
    val tracking: ConversationTracking? = null
)
