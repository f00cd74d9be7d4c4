/*
 * Wraps a list of chat options and turns a confidence string into a pair of tracking labels.
 */
package com.garbelio.data.chat

data class ConversationalOptions(
    val options: List<ConversationalOption> = emptyList()
) : ConversationBase() {
    /**
     * Only an exact "high" gives the high-confidence pair, and an empty string gives null. Any
     * other value, "High" included, gives the clarification pair.
     */
    override fun trackResponse(confidence: String): Pair<String, String>? {
        return when {
            confidence == "high" -> {
                Pair("CUI Interaction", "Choose Option - High Confidence")
            }

            confidence.isEmpty() -> {
                null
            }

            else -> {
                Pair("CUI Interaction", "Choose Intent - Need Clarification")
            }
        }
    }
}
