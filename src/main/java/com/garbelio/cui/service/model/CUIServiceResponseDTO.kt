/*
 * Holds a converse reply: the conversation elements, a conversation ID and optional tracking, plus
 * the error fields that IRemoteError requires.
 */
package com.garbelio.cui.service.model

import com.garbelio.cui.model.ConversationTracking
import com.garbelio.data.chat.ConversationBase
import com.garbelio.data.internalconfig.IRemoteError

/**
 * Constructor defaults give an empty list, an empty ID and null tracking.
 */
class CUIServiceResponseDTO(
    val elements: List<ConversationBase> = emptyList(),
    val conversationID: String = "",
    val tracking: ConversationTracking? = null
) : IRemoteError {
    /**
     * Error fields start empty and are mutable, so they are set after construction rather than
     * through the constructor.
     */
    override var errorCode: String = ""
    override var errorMessage: String = ""
    override var errorTitle: String = ""
    override var errorImage: String = ""
    override var errorButtonLabel: String = ""
}
