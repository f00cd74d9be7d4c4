// Stand-in for the Solraren SDK's telemetry event (not served by any registry): the members CustomEventAgent uses.
package com.solraren.android.internal.core.telemetry.event

import org.json.JSONObject

internal interface TelemetryEvent {
    val key: String

    fun merge(other: TelemetryEvent): TelemetryEvent

    fun writeTo(json: JSONObject)
}
