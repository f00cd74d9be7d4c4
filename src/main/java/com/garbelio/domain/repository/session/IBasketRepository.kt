/*
 * Contract for starting or resuming a basket session and sharing a nullable count as state.
 */
package com.garbelio.domain.repository.session

import kotlinx.coroutines.flow.StateFlow

interface IBasketRepository {
    suspend fun startOrResumeSession(): Boolean
    val count: StateFlow<Int?>
    fun updateCount(count: Int?)
}
