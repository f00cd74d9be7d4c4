/*
 * Search-tracking contract: the app reports focus, submits, suggestion and item picks, result
 * counts and recommendation events, and reads the session and client ids.
 */
package com.garbelio.domain.constructor

interface IConstructorSdk {
    /**
     * searchTerm and originalQuery default to empty strings, but section has no default and must
     * always be given.
     */
    fun suggestionSelected(
        searchTerm: String = "",
        originalQuery: String = "",
        section: AutoSuggestionSection
    )

    fun searchSubmit(searchTerm: String = "", originalQuery: String = "")

    fun searchFocused(searchTerm: String = "")

    fun searchResultEvent(searchTerm: String, resultCount: Int, productIds: Array<String>?)

    /**
     * sectionName has a default but comes before the required resultID. A caller that skips
     * sectionName must pass resultID by name.
     */
    fun searchItemSelected(
        itemName: String,
        productId: String,
        variationId: String?,
        searchTerm: String,
        sectionName: String? = null,
        resultID: String?
    )

    fun setUserId(id: String?)

    /**
     * ConstructorSdk returns a JSON string holding the session id and the SDK start time.
     */
    val session: String

    val sessionId: String

    val clientId: String

    /**
     * Replaces the client id with a newly generated one; clientId returns it afterwards.
     */
    fun generateNewClientId()

    // Recommendations Section Methods
    fun recommendedProductViewed(
        placement: String,
        resultId: String,
        numResultsViewed: Int,
        resultCount: Int,
        sectionName: String
    )

    fun recommendedProductSelected(
        placement: String,
        strategyId: String,
        customerId: String,
        sectionName: String,
        resultId: String,
        resultCount: Int,
        resultPositionOnPage: Int
    )
}
