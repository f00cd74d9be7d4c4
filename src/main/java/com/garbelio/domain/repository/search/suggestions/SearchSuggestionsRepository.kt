/*
 * Keeps recent searches in an in-memory list mirrored to a file through SearchListFile, and
 * fetches remote suggestions through the remote data source. Each edit rewrites the file with
 * labels only, so after a reload every entry's second SearchSuggestion field is empty.
 */
package com.garbelio.domain.repository.search.suggestions

import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.domain.repository.ApiResponse
import com.garbelio.domain.repository.ApiSuccessResponse
import com.garbelio.domain.repository.search.file.SearchListFile
import com.garbelio.platform.extension.alphaNumeric
import com.garbelio.services.search.suggestions.ISearchSuggestionsRemoteDataSource
import com.garbelio.services.search.suggestions.model.SearchSuggestionsDTO
import com.garbelio.services.search.suggestions.model.SearchSuggestionsResponse
import java.io.IOException
import javax.inject.Inject

class SearchSuggestionsRepository @Inject constructor(
    private val service: ISearchSuggestionsRemoteDataSource,
    private val fileInterface: SearchListFile
) : ISearchSuggestionsRepository {
    /**
     * Loaded from the file at construction, so the cache starts with whatever the file holds.
     */
    private var recentCache = resetList()

    companion object {
        const val RECENT_SEARCHES_FILE = "searches.srl" // searches.srl
        const val MAX_SEARCHES: Int = 4
        const val MAX_PRODUCTS: Int = 6
    }

    /**
     * Drops any entry with the same label, keeps at most three others, and inserts the term at
     * index, which must be between 0 and that list's size. It then writes the file and reloads the
     * cache from it. For example, [a,b,c,d] plus b at 0 gives [b,a,c,d].
     */
    override fun addRecent(term: String, index: Int) {
        val list = recentCache
            .asSequence()
            .filterNot { it.label == term }
            .take(MAX_SEARCHES - 1)
            .toMutableList()

        list.add(index, SearchSuggestion(term, ""))
        fileInterface.write("searches.srl", list.map { it.label })
        recentCache = resetList()
    }

    override fun clearRecent() {
        recentCache = emptyList()
        fileInterface.delete("searches.srl")
    }

    override fun getRecent() = recentCache

    /**
     * Any non-success response, or a success with no suggestions body, yields an empty response.
     * Only IOException is caught; other exceptions propagate.
     */
    override suspend fun getSuggestions(query: String): SearchSuggestionsResponse {
        val alphanumeric = query.alphaNumeric()
        return when (val apiResponse = networkRequest(alphanumeric)) {
            is ApiSuccessResponse -> apiResponse.body.searchSuggestionsResponse ?: SearchSuggestionsResponse()
            else -> SearchSuggestionsResponse()
        }
    }

    private suspend fun networkRequest(query: String): ApiResponse<SearchSuggestionsDTO> {
        return try {
            ApiResponse.create(service.getSearchSuggestions(query))
        } catch (e: IOException) {
            ApiResponse.create(e)
        }
    }

    /**
     * index must be within the cache, or the lookup throws.
     */
    override fun removeRecentByIndex(index: Int): SearchSuggestion {
        val removed = recentCache[index]
        recentCache = recentCache.filterIndexed { i, _ -> i != index }
        fileInterface.write(RECENT_SEARCHES_FILE, recentCache.map { it.label })
        return removed
    }

    override fun removeRecentBySuggestion(suggestion: SearchSuggestion) {
        if (recentCache.contains(suggestion)) {
            val new = recentCache.filterNot { it == suggestion }
            when {
                // If the list ends up empty, clearRecent deletes the file instead of writing an
                // empty one. A suggestion not in the cache leaves everything unchanged.
                new.isEmpty() -> {
                    clearRecent()
                }
                else -> {
                    recentCache = new.toList()
                    fileInterface.write(RECENT_SEARCHES_FILE, recentCache.map { it.label })
                }
            }
        }
    }

    /**
     * A missing file gives an empty list, and blank labels are skipped.
     */
    override fun resetList(): List<SearchSuggestion> {
        return fileInterface.read(RECENT_SEARCHES_FILE).let {
            if (it != null) it as List<String>
            else emptyList()
        }.filterNot { it.isBlank() }.map { SearchSuggestion(it, "") }
    }
}
