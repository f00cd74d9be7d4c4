/*
 * Models an opt-in outcome as already set, failed with a Throwable, or succeeded.
 */
package com.garbelio.domain.model.session

sealed class OptInStatus {

    object AlreadySet : OptInStatus()

    data class Error(val error: Throwable) : OptInStatus()

    object Success : OptInStatus()
}
