/*
 * Handles one script result by updating error and pending counters shared through IntRef cells.
 * When the last pending result arrives, it clears the parent's pending scripts and either
 * completes the parent or passes the script name to onError.
 */
package com.solraren.android.sdk

import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

internal class ScriptResultHandler(
  private val parent: WebViewScriptExecutor,
  private val jsonHolder: JsonHolder,
  private val errorCount: Ref.IntRef,
  private val pendingCount: Ref.IntRef
) : (Pair<String?, String?>) -> Unit {

  override fun invoke(result: Pair<String?, String?>) {
    if (result == ScriptResultMarkers.NO_RESULT) {
      pendingCount.element--
      errorCount.element++
    } else {
      val (key, value) = result
      // A non-null key sends the value through the parent's processor first; a null key keeps the
      // raw value.
      val jsonString = key?.let { parent.processor.process(it, value) } ?: value
      try {
        jsonHolder.json = JSONObject(jsonString)
        jsonHolder.state = 2
      } catch (e: JSONException) {
        parent.logger.warnWithThrowable(e, "Failed to serialize WebView result callback to JSON")
        errorCount.element++
      }
      pendingCount.element--
    }

    // Example: with three pending and one parse failure, pending is 0 and errors is 1 after the
    // third call, so onError runs.
    if (pendingCount.element == 0) {
      val errors = errorCount.element
      parent.pendingScripts.clear()

      if (errors == 0) {
        parent.complete()
      } else {
        val scriptName = parent.parameter.request.scriptName
        parent.parameter.callback.onError(scriptName)
      }
    }
  }
}
