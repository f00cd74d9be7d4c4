/*
 * Open chat entry whose only state is a mutable isFromTheBot flag, true by default.
 */
package com.garbelio.data.chat

open class ConversationalThinkingEntity(var isFromTheBot: Boolean = true) : ConversationBase()
