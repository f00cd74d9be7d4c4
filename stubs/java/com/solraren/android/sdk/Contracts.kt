// Stand-ins for small contracts of the Solraren SDK (not served by any registry), with the members the fragment's
// files implement or call: view resolvers, WebView script callbacks, WebView identities, telemetry agents and
// storage, and the parts of a dialog's state.
package com.solraren.android.sdk

import android.webkit.WebView
import com.solraren.android.internal.core.telemetry.event.TelemetryEvent
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

internal interface Resolver {
    fun resolve(request: ResolveRequest): ResolveResult?

    class ResolveRequest
}

internal class ResolveResult

internal interface ScriptCallback {
    fun onResult(result: ScriptResult)

    fun onError(error: String)
}

internal class ScriptResult

internal interface WebViewIdProvider {
    fun identityHashOf(webView: WebView): Long
}

internal class SystemInstantiable {
    fun identityHashOf(any: Any): Int = System.identityHashCode(any)
}

internal interface EventSink<T> {
    val events: Flow<T>

    fun emit(event: T)
}

internal interface EventStorage {
    suspend fun getEvents(): List<TelemetryEvent>

    suspend fun store(events: List<TelemetryEvent>)

    suspend fun clear()
}

internal enum class AgentType { CUSTOM_EVENT }

internal interface EventAgent {
    val agentType: AgentType

    fun start()

    suspend fun stopCollecting()

    suspend fun toJson(): JSONObject

    fun clearEvents()

    fun getStatus(): Int
}

internal class TextContent

internal class ProgressType

internal class ButtonState
