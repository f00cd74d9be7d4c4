/*
 * Wraps the view model's start call as a suspending function that takes a CoroutineScope, so it
 * can serve as a coroutine body; the scope argument is not used. Any Exception thrown while
 * starting is caught here and not propagated, so the caller always sees normal completion.
 */
package com.garbelio.selverel.view

import android.content.Context

import com.garbelio.selverel.viewmodel.SelverelARViewModel
import com.garbelio.platform.utils.logging.logDebug

import kotlinx.coroutines.CoroutineScope

/** Starts Selverel for the given [context], logging any failure */
internal class SelverelARTryOnScreenSelverelArTryOnScreenClosure2x1x1(
    private val model: SelverelARViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            model.startSelverel(context = context)
        } catch (e: Exception) {
            // Only the exception's string form is logged, not its stack trace.
            logDebug("SelverelTryOn Screen", e.toString())
        }
    }
}
