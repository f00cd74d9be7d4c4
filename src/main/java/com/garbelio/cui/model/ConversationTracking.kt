package com.garbelio.cui.model

/**
 * highestIntent and ga have no defaults and must always be supplied; only intents falls back to an
 * empty list.
 */
class ConversationTracking(
    // The last highest intent event observed
    val highestIntent: HighestIntentInstance,
    // The last intents Array event observed
    val intents: List<IntentsInstance> = listOf(),
    // Any data which should be added to GA
    val ga: GAInstance
) {

    class HighestIntentInstance(
        val name: String = "",
        val confidenceLevel: String = ""
    )

    class IntentsInstance(
        val intent: String = "",
        val confidence: Double = 0.0
    )

    class GAInstance(
        val intentDimension: String = ""
    )
}
