/*
 * Two-case result: Fail holds the error in a and Success holds the value in b. Nothing lets either
 * case fit any response type, and process hands the held value to a handler.
 */
package com.garbelio.platform.base

sealed class UseCaseResponse<out L, out R> {
    data class Fail<out L>(val a: L) : UseCaseResponse<L, Nothing>()
    data class Success<out R>(val b: R) : UseCaseResponse<Nothing, R>()

    fun process(fnL: (L) -> Unit, fnR: (R) -> Unit) {
        when (this) {
            is Fail -> fnL(a)
            is Success -> fnR(b)
        }
    }

    fun process(fnR: (R) -> Unit) {
        when (this) {
            is Fail -> { }
            is Success -> fnR(b)
        }
    }
}
