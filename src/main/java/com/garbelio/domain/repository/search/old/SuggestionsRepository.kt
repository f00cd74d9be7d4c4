/*
 * Fetches search suggestions from a remote source and keeps recent search terms in a file plus an
 * in-memory cache. Suggestions go through networkRequest, which wraps the call in an ApiResponse,
 * and only success bodies are mapped. Recent terms are stored as plain strings and turned back
 * into SearchSuggestion values with an empty link. Each mutating method writes or deletes the file
 * and replaces recentCache, because getRecent reads only the cache.
 */
package com.garbelio.domain.repository.search.old

import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.domain.repository.ApiResponse
import com.garbelio.domain.repository.ApiSuccessResponse
import com.garbelio.domain.repository.search.file.SearchListFile
import com.garbelio.domain.repository.search.mapToEntity
import com.garbelio.services.search.old.IOldSearchSuggestionsRemoteDataSource
import com.garbelio.services.search.old.model.SearchSuggestionsResponseDTO

import java.io.IOException

import javax.inject.Inject

class SuggestionsRepository @Inject constructor(
    private val service: IOldSearchSuggestionsRemoteDataSource,
    private val fileInterface: SearchListFile
) : ISuggestionsRepository {

    companion object {

        /**
         * This file name is passed to every read, write and delete on SearchListFile, so all
         * recent-search methods share one stored list.
         */
        const val RECENT_SEARCHES_FILE = "searches.srl"

        /**
         * addRecent keeps at most MAX_SEARCHES - 1 older terms and then inserts the new one, so
         * the stored list holds at most 7 entries.
         */
        const val MAX_SEARCHES = 7
    }

    /**
     * Loaded from the file when the repository is constructed. getRecent returns it without
     * reading the file, so it has to be replaced after each change.
     */
    private var recentCache: List<SearchSuggestion> = resetList()

    /**
     * Any non-success response, including a caught IOException, gives an empty list rather than an
     * error, as does a null searchResults.
     */
    override suspend fun getSuggestions(query: String): List<SearchSuggestion> {
        val response = networkRequest(query)
        val suggestions: MutableList<SearchSuggestion> = mutableListOf()

        if (response is ApiSuccessResponse) {
            response.body.searchResults?.forEach {
                suggestions.add(it.mapToEntity())
            }
        }

        return suggestions
    }

    private suspend fun networkRequest(query: String): ApiResponse<SearchSuggestionsResponseDTO> {
        return try {
            // Only IOException becomes an error response; any other exception from the service
            // reaches the caller.
            ApiResponse.create(service.getSearchSuggestions(query))
        } catch (e: IOException) {
            ApiResponse.create(e)
        }
    }

    /**
     * The index must lie between 0 and the trimmed list's size, or add throws. Example: with
     * [a,b,c,d,e,f,g] and term "x" at 0, g is dropped and the result is [x,a,b,c,d,e,f]. Re-adding
     * "c" instead moves it to the index and loses no entry.
     */
    override fun addRecent(term: String, index: Int) {
        // filter previous item if exists, and clamp list size to 6
        val limitedList = ArrayList(recentCache
            .asSequence()
            .filter { it.label != term }
            .take(MAX_SEARCHES - 1)
            .toList())

        // place term at specified index
        limitedList.add(index, SearchSuggestion(term, ""))

        // map list into strings
        val gson = limitedList
            .asSequence()
            .map { it.label }
            .toList()

        // write to file and update cache
        fileInterface.write(RECENT_SEARCHES_FILE, gson)
        // Reloading from the file instead of keeping limitedList drops blank terms, so the cache
        // matches what a later read returns.
        recentCache = resetList()
    }

    override fun getRecent(): List<SearchSuggestion> {
        return recentCache
    }

    override fun removeRecentByIndex(index: Int): SearchSuggestion {
        // An out-of-range index throws here, before the cache or the file changes.
        val oldString = recentCache[index]

        recentCache = recentCache.filterIndexed { i, _ -> i != index }

        // map to strings and update the file
        val gson = recentCache
            .asSequence()
            .map { it.label }
            .toList()

        // Unlike addRecent, the cache is not reloaded here, since it already holds the list that
        // was written.
        fileInterface.write(RECENT_SEARCHES_FILE, gson)

        return oldString
    }

    override fun removeRecentBySuggestion(suggestion: SearchSuggestion) {
        // A suggestion not in the cache leaves both the cache and the file untouched.
        if (recentCache.contains(suggestion)) {
            // True when every entry equals the suggestion, e.g. [x] or [x, x]. In that case the
            // file is deleted rather than written empty.
            if (recentCache.none { it != suggestion }) {
                clearRecent()
            } else {
                // Removes every equal entry, not just the first.
                recentCache = recentCache.filter { it != suggestion }

                val gson = recentCache
                    .asSequence()
                    .map { it.label }
                    .toList()

                fileInterface.write(RECENT_SEARCHES_FILE, gson)
            }
        }
    }

    override fun clearRecent() {
        recentCache = emptyList()
        // If read yields null for the deleted file, resetList returns an empty list, so the recent
        // searches read back as none.
        fileInterface.delete(RECENT_SEARCHES_FILE)
    }

    /**
     * Blank lines in the file are dropped, and each remaining term becomes a suggestion with an
     * empty link.
     */
    override fun resetList(): List<SearchSuggestion> {
        return fileInterface.read(RECENT_SEARCHES_FILE)
            ?.asSequence()
            ?.filter { it.isNotBlank() }
            ?.map { SearchSuggestion(it, "") }
            ?.toList()
            ?: emptyList()
    }
}
