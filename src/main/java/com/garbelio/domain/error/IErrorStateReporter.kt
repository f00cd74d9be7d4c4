package com.garbelio.domain.error

import kotlinx.coroutines.flow.Flow

/** Provides all error reporting functionality. */
interface IErrorStateReporter {

    /**
     * To be triggered when content is failed to be loaded. Triggers monitoring and the returned
     * [Flow] should be observed. A value of true implies that the error has been resolved and that
     * we can update the content we're attempting display. This may invoke an error.
     *
     * @return A [Flow] of boolean values required to either updated intended content or recall the
     * failed to load function. Recalling failed to load will invoke an error due to no request
     * response having been made (using the same coordinator instance).
    */
    suspend fun contentFailedToLoad(): Flow<Boolean>

    /**
     * Use to reset an [ErrorState.FAILED_TO_LOAD] state to an [ErrorState.NONE] state.
     */
    suspend fun navigated()
}
