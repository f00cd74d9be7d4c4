/*
 * Wraps a flow of nullable values so that each collection sends the upstream emissions through a
 * SuccessStateCollector bound to the given resource.
 */
package com.garbelio.domain.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NetworkBoundResourceSuccessStateFlow<T>(
    private val upstream: Flow<T?>,
    private val resource: NetworkBoundResource<T>
) : Flow<T?> {

    override suspend fun collect(collector: FlowCollector<T?>) {
        upstream.collect(SuccessStateCollector(collector, resource))
    }
}
