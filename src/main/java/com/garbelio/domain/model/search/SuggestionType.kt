/*
 * Three kinds of suggestion entries: query matches, recent searches and suggested searches.
 */
package com.garbelio.domain.model.search

enum class SuggestionType {
    SUGGESTION_FOR_QUERY,
    RECENT_SEARCH,
    SUGGESTED_SEARCH,
}
