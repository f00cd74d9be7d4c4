package com.garbelio.domain.repository.search.old

import com.garbelio.domain.model.search.SearchSuggestion

/**
 * Recent searches are suggestions with only a label and an empty link. Index arguments are
 * positions in the list returned by getRecent.
 */
interface ISuggestionsRepository {

    /**
     * Get a list of suggestions from the API based off of the search term
     * @param query the term to search
     */
    suspend fun getSuggestions(query: String): List<SearchSuggestion>

    /** Get the recent searches from local storage */
    fun getRecent(): List<SearchSuggestion>

    /** Add a term to the recent searches */
    fun addRecent(term: String, index: Int)

    /**
     * Remove the recent search in a given [index]. Returns the suggestion that was
     * removed from the list.
     */
    fun removeRecentByIndex(index: Int): SearchSuggestion

    /**
     * Removes a recent [suggestion] from the recent list
     */
    fun removeRecentBySuggestion(suggestion: SearchSuggestion)

    /**
     * Clear all recent searches
     */
    fun clearRecent()

    /**
     * Fetch the recent search file and convert all non-blank items to SearchSuggestions
     */
    fun resetList(): List<SearchSuggestion>
}
