/*
 * Defines a search results repository that returns paged results as a Flow of Resource values,
 * plus accessors for a cached result, page model and search term, and a call to clear the cache.
 */
package com.garbelio.domain.repository.search.search

import com.garbelio.domain.model.search.PageModel
import com.garbelio.domain.model.search.SearchContent
import com.garbelio.domain.networking.Resource

import kotlinx.coroutines.flow.Flow

interface ISearchResultsRepository {
    fun clearCache()
    suspend fun getSearchResults(query: String, pageModel: PageModel): Flow<Resource<SearchContent?>>
    fun getCachedResult(): Resource<SearchContent?>
    fun getSearchPageModel(): PageModel
    fun getSearchTerm(): String
}
