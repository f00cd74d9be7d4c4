/*
 * Carries credit figures for a chat balance card, each defaulting to zero.
 */
package com.garbelio.data.chat

data class ConversationalCredit(
    val limit: Double = 0.0,
    val balance: Double = 0.0,
    val available: Double = 0.0,
    val bnplBalance: Double = 0.0,
    val apr: Double = 0.0
) : ConversationBase() {

    /**
     * Ignores confidence and returns the same interaction pair every time.
     */
    override fun trackResponse(confidence: String): Pair<String, String> {
        return Pair(ACTION_CUI_INTERACTION, "Show Balance Card")
    }
}
