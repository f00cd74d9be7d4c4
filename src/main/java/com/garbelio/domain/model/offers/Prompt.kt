/*
 * Prompt text fields default to empty strings, and the offer type defaults to ACCOUNT.
 */
package com.garbelio.domain.model.offers

data class Prompt(
    val title: String = "",
    val body: String = "",
    val icon: String = "",
    val note: String = "",
    val type: OfferType? = OfferType.ACCOUNT
)
