/*
 * Acts as a dialog-closing callback that resumes a suspended Boolean continuation with false, but
 * only when its stored code equals "SD200"; with any other code it does nothing.
 */
package com.garbelio.biometrics

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class BiometricsAuthenticatorDisplayTokenErrorDialogClosure2x2(
    private val code: String,
    private val continuation: Continuation<Boolean>
) : () -> Unit {
    override fun invoke() {
        resumeWithFalseIfSd200()
    }

    fun resumeWithFalseIfSd200() {
        if (code == "SD200") {
            continuation.resume(false)
        }
    }
}
