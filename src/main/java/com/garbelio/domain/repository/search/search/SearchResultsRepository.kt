/*
 * Keeps the current search term and page settings and serves search results as a stream of
 * Resource states. A caller stores the query and page model through getSearchResults, then
 * collects the returned shared flow. Each new subscription sends a remote request built from those
 * stored values and pushes the outcome into one state flow. Some successful results are also kept
 * as a cache, which getCachedResult reads and clearCache empties.
 */
package com.garbelio.domain.repository.search.search

import com.garbelio.data.product.FilterOption
import com.garbelio.domain.model.search.PageModel
import com.garbelio.domain.model.search.SearchContent
import com.garbelio.domain.model.search.mapToEntity
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.ApiEmptyResponse
import com.garbelio.domain.repository.ApiErrorResponse
import com.garbelio.domain.repository.ApiResponse
import com.garbelio.domain.repository.ApiSuccessResponse
import com.garbelio.services.search.QueryMap
import com.garbelio.services.search.search.ISearchResultsRemoteDataSource
import com.garbelio.services.search.search.model.SearchResultsDTO
import java.io.IOException
import java.util.Stack
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onSubscription

@Singleton
class SearchResultsRepository @Inject constructor(
    private val service: ISearchResultsRemoteDataSource
) : ISearchResultsRepository {

    private var searchTerm = ""
    private var searchPageModel = PageModel()
    private var cache: SearchContent? = null

    /**
     * Starts in Loading and, being a state flow, holds only the latest value, so a new collector
     * first sees whatever state the previous request left.
     */
    private val contentFlow = MutableStateFlow<Resource<SearchContent?>>(Resource.Loading())
    /**
     * The onSubscription block runs for each new subscriber, so every collect of the returned flow
     * starts a fresh network request with the values stored at that moment.
     */
    private val subscriptionFlow: SharedFlow<Resource<SearchContent?>> =
        contentFlow.onSubscription { requestContent() }

    //region private functions

    private suspend fun fetchRemoteContent(): Flow<Resource<SearchContent?>> {

        return flow {
            when (val response = networkRequest(searchTerm, searchPageModel)) {
                is ApiSuccessResponse -> {
                    val result = response.body.mapToEntity()
                    // Example: a result with no filters and null or empty products is still
                    // emitted but leaves the previous cache in place; any result with filters
                    // always replaces it.
                    if (result.filters.isEmpty()) {
                        // Without filters the cache is only replaced when the result has products
                        if (!result.products.isNullOrEmpty()) {
                            cache = response.body.mapToEntity()
                        }
                    } else {
                        cache = response.body.mapToEntity()
                    }

                    emit(Resource.Success(result))
                }
                is ApiEmptyResponse -> {
                    emit(Resource.Success(null))
                }
                is ApiErrorResponse -> {
                    emit(Resource.Error(response.error))
                }
            }
        }
    }

    private fun getQueryFilterOptions(filterOptions: List<FilterOption>): Map<String, String> {

        val map = HashMap<String, MutableList<String>>()

        // Groups option ids by parent, so options "a" and "b" under parent 3 become one entry
        // "filters[3]" -> ["a", "b"].
        filterOptions.forEach { filterOption ->
            val key = "filters[${filterOption.parentId}]"
            map.getOrDefault(key, mutableListOf()).let { list ->
                list.add(filterOption.id)
                map[key] = list
            }
        }

        return QueryMap(map)
    }

    private suspend fun networkRequest(
        query: String,
        pageModel: PageModel,
    ): ApiResponse<SearchResultsDTO> {

        // Any exception from the call becomes an error response, so network failures reach callers
        // as values instead of thrown exceptions.
        return try {

            ApiResponse.create(
                service.getSearchResults(
                    query = query,
                    department = safeGetDepartment(pageModel.departments),
                    filterOptions = getQueryFilterOptions(pageModel.selectedFilterOptions),
                    amount = pageModel.currentProductAmount,
                    pageNumber = pageModel.currentPageNumber,
                    sortBy = pageModel.selectedSortOrder.sortBy,
                    sortOrder = pageModel.selectedSortOrder.sortOrder
                )
            )
        } catch (e: IOException) {
            ApiResponse.create(e)
        } catch (t: Throwable) {
            ApiResponse.create(t)
        }
    }

    /**
     * Failures raised while building the result, such as in mapping, are caught and published as
     * an Error state instead of ending the subscription.
     */
    private suspend fun requestContent() = fetchRemoteContent()
        .catch { contentFlow.emit(Resource.Error(it)) }
        .collect { response -> contentFlow.emit(response) }

    private fun safeGetDepartment(departments: Stack<FilterOption>): String? {
        // Only the top of the department stack is sent; an empty stack sends null.
        return if (departments.isNotEmpty()) departments.peek().id else null
    }
    //endregion

    //region public functions

    override fun getSearchPageModel() = searchPageModel

    override fun getSearchTerm() = searchTerm

    override suspend fun getSearchResults(
        query: String,
        pageModel: PageModel
    ): Flow<Resource<SearchContent?>> {
        // These must be set before the returned flow is collected, since the request reads them
        // when a subscription begins.
        searchTerm = query
        searchPageModel = pageModel
        return subscriptionFlow
    }

    override fun clearCache() {
        cache = null
    }

    /**
     * Always wraps the cache in Success, including null after clearCache or before any cached
     * result.
     */
    override fun getCachedResult(): Resource<SearchContent?> = Resource.Success(cache)

//endregion
}
