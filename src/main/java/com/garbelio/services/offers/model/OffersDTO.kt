/*
 * Models an offers payload as nested data classes: a labelled offer set holds content entries, and
 * each entry pairs an optional theme and prompt with required promotion details.
 */
package com.garbelio.services.offers.model

/**
 * With no arguments this builds an offer set with an empty label, a null summary and no content
 * entries.
 */
data class OffersDTO constructor(
    val label: String = "",
    val summary: String? = null,
    val content: List<Content> = emptyList()
) {
    /**
     * The promotion field has no default, so every entry must be given a Details value.
     */
    data class Content constructor(
        val theme: Theme? = null,
        val prompt: PromptDTO? = null,
        val promotion: Details
    ) {
        /**
         * Every field has a default, including the nullable expires, icon and category, which
         * start as empty strings and become null only when set so.
         */
        data class Details constructor(
            var expires: String? = "",
            var period: String = "",
            var icon: String? = "",
            var code: String = "",
            var exclusions: String = "",
            var type: String = "",
            var title: String = "",
            var termsAndConditions: String = "",
            var codeTitle: String = "",
            var category: String? = "",
            var starts: String = "",
            var actionLabel: String = "",
            var actionUrl: String = "",
            var promotionalText: String = "",
            var promotionalImage: String = "",
            var id: String = ""
        )
        /**
         * Neither colour has a default, so both must be supplied.
         */
        data class Theme constructor(var textColour: String, var backgroundColour: String)
    }
}
