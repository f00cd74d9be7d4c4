/*
 * Collects telemetry events from the sink on a background coroutine and merges events that share a
 * key into an in-memory map. start launches the collector once, and stopCollecting cancels it and
 * moves what it gathered into storage. toJson stops collection first if needed, then writes each
 * stored event into one JSON object. The collector coroutine and the callers share pendingEvents,
 * and every access to it is guarded by synchronizing on the map.
 */
package com.solraren.android.sdk

import com.solraren.android.internal.core.telemetry.event.TelemetryEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * [EventAgent] for custom events.
 */
internal class CustomEventAgent(
    private val eventCollector: EventSink<TelemetryEvent>,
    private val eventStorage: EventStorage,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : EventAgent {

    override val agentType: AgentType = AgentType.CUSTOM_EVENT

    private val scope = CoroutineScope(dispatcher)

    /**
     * Keyed by event key, so the map holds at most one entry per key.
     */
    private val pendingEvents = mutableMapOf<String, TelemetryEvent>()

    private var job: Job? = null

    private var started = false

    override fun start() {
        if (!started) {
            job = scope.launch {
                eventCollector.events
                    .onEach { event ->
                        synchronized(pendingEvents) {
                            // Example: events A1 then A2 with key "a" leave one entry,
                            // A1.merge(A2), instead of two.
                            val existing = pendingEvents[event.key]
                            if (existing != null) {
                                pendingEvents[event.key] = existing.merge(event)
                            } else {
                                pendingEvents[event.key] = event
                            }
                        }
                    }.collect()
            }
            started = true
        }
    }

    override suspend fun stopCollecting() {
        if (started) {
            job?.cancel()
            // The flush runs after cancel, so events collected up to this point reach storage
            // before started resets.
            storeEvents()
            started = false
        }
    }

    override suspend fun toJson(): JSONObject {
        if (started) {
            // Stop if it was not
            stopCollecting()
        }
        val storedEvents = eventStorage.getEvents()
        val json = JSONObject()
        storedEvents.forEach {
            it.writeTo(json)
        }
        return json
    }

    override fun clearEvents() {
        synchronized(pendingEvents) { pendingEvents.clear() }
        // Memory is cleared at once, but storage is cleared later on the scope, so storage may
        // still hold events just after this returns.
        scope.launch {
            eventStorage.clear()
        }
    }

    /**
     * Reports 1 while collecting and 2 otherwise.
     */
    override fun getStatus(): Int =
        if (started) { 1 } else { 2 }

    suspend fun storeEvents() {
        val events = synchronized(pendingEvents) {
            // This returns from storeEvents itself, so store is never called with an empty list.
            if (pendingEvents.isEmpty()) return
            val snapshot = pendingEvents.values.toList()
            pendingEvents.clear()
            snapshot
        }
        // The snapshot is taken and the map cleared under the lock; the suspending store runs only
        // after the lock is released.
        eventStorage.store(events)
    }
}
