package com.garbelio.domain.model.offers

import java.util.Date

/**
 * Represents a single offer
 */
data class OfferContent(
    val theme: Theme?,
    val detail: Details,
    val prompt: Prompt?,
    val type: OfferType
) {
    /**
     * Details of an offer
     */
    data class Details(
        val id: String = "",
        val title: String = "",
        val description: String = "",
        val bannerImage: String = "",
        val expires: Date? = null,
        val period: String = "",
        val icon: String = "",
        val code: String = "",
        val codeTitle: String = "",
        val exclusions: String = "",
        val type: String = "",
        val terms: String = "",
        val category: String? = null,
        val action: Action = Action()
    ) {

        /**
         * An action for an offer
         */
        data class Action(
            val label: String = "",
            val deepLink: String = ""
        )
    }

    /**
     * Theme of an offer
     */
    data class Theme(
        val foreground: String,
        val background: String
    )
}
