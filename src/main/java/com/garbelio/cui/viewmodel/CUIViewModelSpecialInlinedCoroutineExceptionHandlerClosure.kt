/*
 * A coroutine exception handler that passes any uncaught exception to the view model's
 * criticalError, so coroutines that carry this element report their failures to the model.
 */
package com.garbelio.cui.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

//Catch all uncaught exceptions.
class CUIViewModelSpecialInlinedCoroutineExceptionHandlerClosure(key: CoroutineExceptionHandler.Key, private val model: CUIViewModel) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.criticalError(exception, 0)
    }
}
