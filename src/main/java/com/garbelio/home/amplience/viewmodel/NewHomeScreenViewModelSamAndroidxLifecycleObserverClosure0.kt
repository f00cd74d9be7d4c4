/*
 * Adapts a Kotlin function to an androidx Observer by forwarding every onChanged value to that
 * function.
 */
package com.garbelio.home.amplience.viewmodel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class NewHomeScreenViewModelSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {

        // Equality and hashCode both follow the wrapped function, so two adapters around the same
        // function count as one observer.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(t: T) {

        function.invoke(t)

    }
}
