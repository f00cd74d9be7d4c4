/*
 * Autosuggest sections, each with the label sent as the section name.
 */
package com.garbelio.domain.constructor

enum class AutoSuggestionSection(val value: String) {
    SEARCH_SUGGESTIONS("Search Suggestions"),
    BRANDS("Brands"),
    PRODUCTS("Products");
}
