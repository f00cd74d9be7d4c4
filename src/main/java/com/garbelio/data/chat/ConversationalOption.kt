/*
 * Holds one selectable chat option and settles its paired fields: a non-empty nextIntent beats
 * nextStep, and a non-empty message beats text, so callers read next and response.
 */
package com.garbelio.data.chat

data class ConversationalOption(
    val title: String = "",
    private val text: String = "",
    private val message: String = "",
    val url: String = "",
    private val nextStep: String = "",
    private val nextIntent: String = "",
    val action: Any? = null,
    val entity: Map<String, String> = emptyMap()
) {
    val next: String
        get() = if (nextIntent.isNotEmpty()) nextIntent else nextStep

    val response: String
        get() = if (message.isNotEmpty()) message else text

    /**
     * A null action, or one that is neither a String nor a Map, counts as empty.
     */
    private val isActionEmpty: Boolean
        get() = when (action) {
            is String -> action.isEmpty()
            is Map<*, *> -> action.isEmpty()
            else -> true
        }

    /**
     * True when any of next, a non-empty action or url is present.
     */
    val hasNavOption: Boolean
        get() = next.isNotEmpty() || !isActionEmpty || url.isNotEmpty()

    fun retrieveAction(): String {
        return when (action) {
            is String -> action
            is Map<*, *> -> action.values.firstOrNull() as? String ?: ""
            else -> ""
        }
    }

    companion object {
        const val ONBOARDING_SHOW_MENU_BUBBLE = "showMenuBubble"
        const val ONBOARDING_SHOW_TYPING_WINDOWS_BUBBLE = "showTypingWindowBubble"
        const val ONBOARDING_SHOW_CLOSE_BUTTON_BUBBLE = "showCloseButtonBubble"
        const val CLOSE_CUI = "CloseCUI"
        const val START_NEW_CONVERSATION = "StartNewConversation"
        const val COPY_TO_CLIPBOARD = "SDCUIActionCopyText"
    }
}
