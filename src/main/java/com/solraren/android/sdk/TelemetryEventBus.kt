/*
 * Buffers emitted telemetry events in a channel holding ten and exposes them as a flow; emit never
 * suspends, and once ten are waiting, new events are dropped.
 */
package com.solraren.android.sdk

import com.solraren.android.internal.core.telemetry.event.TelemetryEvent

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

internal class TelemetryEventBus<T : TelemetryEvent> : EventSink<T> {
    private val eventChannel = Channel<T>(
        EVENT_BUFFER_CAPACITY,
        BufferOverflow.DROP_LATEST
    )
    /**
     * receiveAsFlow hands each event to only one collector.
     */
    override val events: Flow<T> = eventChannel.receiveAsFlow()

    override fun emit(event: T) {
        eventChannel.trySend(event)
    }

    internal companion object {
        private const val EVENT_BUFFER_CAPACITY = 10
    }
}
