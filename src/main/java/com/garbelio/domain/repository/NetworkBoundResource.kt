package com.garbelio.domain.repository

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.garbelio.domain.networking.Resource
import com.garbelio.platform.utils.logging.logDebug
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * A generic class that can provide a resource backed by both local storage and the network.
 */
abstract class NetworkBoundResource<ResultType, RequestType>
/**
 * The tag is used only to label log messages.
 */
@MainThread constructor(val tag: String) {

    /**
     * This flow is cold, so every collection reloads the database and may fetch again.
     */
    fun asFlow(): Flow<Resource<ResultType>> = flow {

        logDebug("NBR", "NetworkBoundResource<$tag> initialised")
        // Get the initial data.
        val localContent = loadFromDb().first()

        // Check if should fetch remote data.
        if (!shouldFetch(localContent)) {
            // When no fetch is needed, no Loading state is emitted; return@flow keeps the network
            // path from running.
            successState()
            return@flow
        }

        // Fetch remote data.
        logDebug("NBR", "NetworkBoundResource<$tag> loading")
        // Loading carries the cached content, which may be null, so observers can show it during
        // the fetch.
        emit(Resource.Loading(localContent))

        // Update remote data.
        logDebug("NBR", "NetworkBoundResource<$tag> network fetch")
        fetchFromNetwork()
    }

    /**
     * For fail state.
     * Emit the fail state with data.
     */
    private suspend fun FlowCollector<Resource<ResultType>>.errorState(response: ApiErrorResponse<RequestType>) {
        logDebug("NBR", "NetworkBoundResource<$tag> error state")
        // A new loadFromDb flow is collected, so later database changes are also emitted as Error
        // with the same response.error.
        emitAll(loadFromDb().map {
            // Pass the database content.
            logDebug("NBR", "NetworkBoundResource<$tag> local content")
            Resource.Error(response.error, it)
        })
    }

    /**
     * For fetch remote data.
     * Either emit the fail state after a failed download or a success state once
     * local storage has been populated.
     */
    private suspend fun FlowCollector<Resource<ResultType>>.fetchFromNetwork() {
        when (val response = networkRequest()) {
            // Network request was successful.
            is ApiSuccessResponse -> {
                logDebug("NBR", "NetworkBoundResource<$tag> network success")
                // Fetch was successful;
                // update the local storage and emit the success state.
                saveFromRemote(processResponse(response))
                // The success state is built only after saveFromRemote returns, so the fresh
                // loadFromDb read includes the saved data.
                successState()
            }
            // No data present.
            is ApiEmptyResponse -> {
                logDebug("NBR", "RateLimiter<$tag> network empty")
                // Emit the success state with the local data.
                successState()
            }
            // Network request was not successful.
            is ApiErrorResponse -> {
                // A null response.error is logged as an empty message.
                logDebug("NBR","NetworkBoundResource<$tag> network error [${response.error?.message.orEmpty()}]")
                // Retries recurse into fetchFromNetwork with no counter, so shouldRetry alone
                // decides when they stop; each retry adds a stack frame and issues a fresh
                // networkRequest.
                if (shouldRetry(response)) {
                    logDebug("NBR", "NetworkBoundResource<$tag> network retry")
                    // Attempt a retry fetch.
                    fetchFromNetwork()
                } else {
                    logDebug("NBR", "NetworkBoundResource<$tag> network fail")
                    // Fetch failed and no retry is required;
                    // emit the failed state with data.
                    onFetchFailed()
                    // onFetchFailed runs first because errorState can keep collecting the database
                    // flow and may not return while it stays open.
                    errorState(response)
                }
            }
        }
    }

    /**
     * For success state.
     * Emit the success state with data.
     */
    private suspend fun FlowCollector<Resource<ResultType>>.successState() {
        logDebug("NBR","NetworkBoundResource<$tag> success state")
        emitAll(loadFromDb().map {
            // Pass the updated database content.
            logDebug("NBR", "NetworkBoundResource<$tag> local content")
            // ResultType is erased at runtime, so this cast never throws; a null database value is
            // passed through as Success(null).
            @Suppress("UNCHECKED_CAST")
            Resource.Success(it as ResultType)
        })
    }

    /**
     * Called when the fetch fails.
     */
    protected open fun onFetchFailed() {}

    /**
     * Called to get the local cached data for the [NetworkBoundResource].
     *
     * @return A [Flow] object which wraps the local storage model.
     */
    @MainThread
    protected abstract suspend fun loadFromDb(): Flow<ResultType?>

    /**
     * Called with the data in the database to decide whether it should be
     * fetched from the network.
     *
     * @param data The data in the database.
     *
     * @return `true` to enable fetching data from the remote source,
     * `false` to read the data only from local storage.
     */
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    /**
     * Checks whether the network request should be retried.
     *
     * @param response The response from an API call that failed.
     *
     * @return `true` if the network request should be retried, otherwise `false`.
     */
    protected abstract suspend fun shouldRetry(response: ApiErrorResponse<RequestType>): Boolean

    /**
     * Called to get the latest data from the network.
     *
     * @return The [ApiResponse] of the network request.
     */
    @MainThread
    protected abstract suspend fun networkRequest(): ApiResponse<RequestType>

    /**
     * Called to post-process the response object.
     *
     * @param response The response object to process.
     *
     * @return The processed object.
     */
    @WorkerThread
    protected open suspend fun processResponse(response: ApiSuccessResponse<RequestType>): RequestType =
        response.body

    /**
     * Called to save the result of the API response into the database.
     *
     * @param response The API result with a processed response body.
     */
    @WorkerThread
    protected abstract suspend fun saveFromRemote(response: RequestType)
}
