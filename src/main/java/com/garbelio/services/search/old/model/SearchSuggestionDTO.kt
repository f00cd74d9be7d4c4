/*
 * A single suggestion: its display text and its link, both empty by default.
 */
package com.garbelio.services.search.old.model

class SearchSuggestionDTO(
    val linkText: String = "",
    val url: String = ""
)
