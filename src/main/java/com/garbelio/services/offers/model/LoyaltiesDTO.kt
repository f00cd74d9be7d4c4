/*
 * Immutable data classes for a labelled list of loyalty entries, each with summary text, benefits,
 * an OffersDTO offer and an opt-in status.
 */
package com.garbelio.services.offers.model

data class LoyaltiesDTO(
    val label: String = "",
    val content: List<Content> = listOf()
) {
    /**
     * Only offer and optInStatus lack defaults, so every Content needs both; other fields default
     * to empty.
     */
    data class Content(
        val summary: String = "",
        val benefits: List<Benefits> = listOf(),
        val summaryTandC: String = "",
        val offer: OffersDTO.Content,
        val optInStatus: OptInStatus
    ) {
        data class Benefits(
            val icon: String = "",
            val title: String = "",
            val body: String = ""
        )

        /**
         * Times are held as plain strings, with no format check here.
         */
        data class OptInStatus(
            val status: String = "",
            val statusChangeTime: String = "",
            val active: Boolean = false,
            val estimatedActivationTime: String = ""
        )
    }
}
