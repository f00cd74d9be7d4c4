/*
 * Tests NetworkBoundResource's cache and refresh rules through a small subclass. Its cache is a
 * StateFlow starting at "cached", each request takes the next queued response, and a
 * RetryQualifier decides whether to retry a failure. Collecting a fixed number of emissions shows
 * the order of states: the cache alone when no fetch is wanted, or Loading with the cache and then
 * a Success or Error.
 */
package com.garbelio.domain.repository

import com.garbelio.domain.networking.Resource
import com.garbelio.services.networking.RetryQualifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The cache and refresh rules of the repositories built on NetworkBoundResource (departments, legacy home). */
class NetworkBoundResourceTest {

    /**
     * removeAt(0) throws on an empty list, so each test must queue one response for every request
     * it expects. An empty list only works with fetch false.
     */
    private class Cached(
        private val fetch: Boolean,
        private val responses: MutableList<ApiResponse<String>>,
    ) : NetworkBoundResource<String, String>("test") {
        val db = MutableStateFlow<String?>("cached")
        /**
         * With limit 2, three failures in a row give three requests and then an Error, as the
         * failing case below shows.
         */
        val retryQualifier = RetryQualifier<String>(2)
        var requests = 0
        var failed = false

        override suspend fun loadFromDb(): Flow<String?> = db
        override fun shouldFetch(data: String?) = fetch
        /**
         * The retry decision is delegated to the qualifier, keyed by the resource's tag "test".
         */
        override suspend fun shouldRetry(response: ApiErrorResponse<String>) = retryQualifier.shouldRetry(tag)
        override suspend fun networkRequest(): ApiResponse<String> = responses.removeAt(0).also { requests++ }
        /**
         * Saving writes into db, the flow loadFromDb returns, which is how the stored response
         * reaches the following Success.
         */
        override suspend fun saveFromRemote(response: String) {
            db.value = response
        }
        override fun onFetchFailed() {
            failed = true
        }
    }

    /**
     * take(count) ends collection after count emissions, so toList returns with exactly that many.
     */
    private fun Cached.emitted(count: Int) = runBlocking { asFlow().take(count).toList() }

    @Test
    fun freshCacheIsServedWithoutARequest() {
        val resource = Cached(fetch = false, mutableListOf())
        assertEquals(listOf(Resource.Success("cached")), resource.emitted(1))
        assertEquals(0, resource.requests)
    }

    @Test
    fun refreshShowsTheCacheWhileLoadingThenStoresTheResponse() {
        val resource = Cached(fetch = true, mutableListOf(ApiSuccessResponse("fresh")))
        assertEquals(listOf(Resource.Loading("cached"), Resource.Success("fresh")), resource.emitted(2))

        val empty = Cached(fetch = true, mutableListOf(ApiEmptyResponse()))
        // An empty response saves nothing, so the Success after Loading still carries "cached".
        assertEquals(listOf(Resource.Loading("cached"), Resource.Success("cached")), empty.emitted(2))
    }

    @Test
    fun failedRequestIsRetriedWithinTheLimitThenReportedWithTheCache() {
        // The first request fails and the retry succeeds, so two requests are made and the last
        // emission is the fresh value.
        val recovered = Cached(fetch = true, mutableListOf(ApiResponse.create(Exception("down")), ApiSuccessResponse("fresh")))
        assertEquals(Resource.Success("fresh"), recovered.emitted(2).last())
        assertEquals(2, recovered.requests)

        val error = Exception("down")
        val failing = Cached(fetch = true, MutableList(3) { ApiResponse.create(error) })
        // After the retries run out, Error carries both the last exception and the cached data,
        // and onFetchFailed has set failed.
        assertEquals(listOf(Resource.Loading("cached"), Resource.Error(error, "cached")), failing.emitted(2))
        assertEquals(3, failing.requests)
        assertEquals(true, failing.failed)
    }
}
