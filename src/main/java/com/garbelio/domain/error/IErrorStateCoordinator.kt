package com.garbelio.domain.error

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Manages the initiation and stopping of error monitoring and exposes the [stateFlow] property. */
interface IErrorStateCoordinator {

    /** Provides states to be managed */
    val stateFlow: Flow<ErrorState>

    /**
     * Initiates internet connectivity monitoring and changes the [stateFlow] property's value
     * accordingly with no other considerations. This function is designed to run on resume or to
     * start.
     *
     * @param scope The scope to run the coordinator block on
     */
    fun monitorConnection(scope: CoroutineScope): Job

    /**
     * Sets the state back to [ErrorState.NONE] and triggers an observer trigger.
     */
    suspend fun refreshContent()
}
