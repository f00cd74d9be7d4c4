/*
 * Base for chat items: each instance gets a random UUID id, and subclasses may override the
 * tracking hooks.
 */
package com.garbelio.data.chat

import java.util.UUID

abstract class ConversationBase {
    open fun trackResponse(confidence: String): Pair<String, String>? = null
    open val trackMessageID: String? = ""
    var id: String = UUID.randomUUID().toString()
}
