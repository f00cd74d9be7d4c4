/*
 * Wraps a Kotlin function as a LiveData Observer that passes each changed value to it; two
 * wrappers are equal when they hold the same function.
 */
package com.garbelio.cui.view

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer
internal class CUIFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    /**
     * Exposes the wrapped function so that equals and hashCode can compare wrappers by it.
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) = function(t)

    /**
     * Comparing by delegate lets a new wrapper around the same function match an observer that is
     * already registered.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate

    /**
     * Hashing the same delegate keeps hashCode consistent with equals.
     */
    override fun hashCode() = functionDelegate.hashCode()
}
