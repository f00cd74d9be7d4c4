/*
 * Pairs one label with a list of loyalty contents, and that list may be empty.
 */
package com.garbelio.domain.model.offers

data class LoyaltyGroup(
    val label : String,
    val loyalties : List<LoyaltyContent>
)
