/*
 * Wraps a plain string as a SearchSuggestion with an empty second field.
 */
package com.garbelio.domain.repository.search.suggestions

import com.garbelio.domain.model.search.SearchSuggestion

fun String.mapToEntity() = SearchSuggestion(this, "")
