/*
 * Holds three tracking identifiers, each defaulting to an empty string.
 */
package com.garbelio.services.recomendations.data

data class ConstructorTrackingInfo(
    val resultId: String = "",
    val podId: String = "",
    val strategyId: String = "",
)
