/*
 * Content for one loyalty scheme: summary text, benefit entries, terms, its offer and the opt-in
 * state.
 */
package com.garbelio.domain.model.offers

data class LoyaltyContent(
    val summary: String,
    val benefits: List<Benefits>,
    val terms: String,
    val offer: OfferContent,
    val optedInStatus: OptedInStatusContent
) {
    data class Benefits(
        val icon: String,
        val title: String,
        val body: String
    )

    /**
     * Every field defaults to an empty string or false, so an instance can be built with no status
     * data.
     */
    data class OptedInStatusContent(
        val status: String = "",
        val statusChangeTime: String = "",
        val active: Boolean = false,
        val estimatedActivationTime: String = ""
    )
}
