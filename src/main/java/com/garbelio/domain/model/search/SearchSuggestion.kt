/*
 * A search suggestion's display label paired with its link string.
 */
package com.garbelio.domain.model.search

class SearchSuggestion(val label: String, val link: String)
