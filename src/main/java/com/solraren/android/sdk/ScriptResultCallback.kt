/*
 * Bridges ScriptCallback to a coroutine: a result resumes the continuation with its value, and an
 * error resumes it with an IllegalStateException carrying the message.
 */
package com.solraren.android.sdk

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ScriptResultCallback(
  private val continuation: Continuation<ScriptResult>
) : ScriptCallback {

  override fun onResult(result: ScriptResult) {
    continuation.resume(result)
  }

  override fun onError(error: String) {
    continuation.resumeWithException(IllegalStateException(error))
  }
}
