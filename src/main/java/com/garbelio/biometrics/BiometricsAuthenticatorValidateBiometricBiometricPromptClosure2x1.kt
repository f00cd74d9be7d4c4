/*
 * Turns BiometricPrompt outcomes into a ValidationResult that resumes a waiting coroutine. Both
 * overridden callbacks clear the authenticator's validating flag first. They then resume only if
 * the shared resumed reference is not already true, and afterwards set it to true. The launching
 * Runnable shares the same reference and check, so whichever path finishes first is the one that
 * resumes.
 */
package com.garbelio.biometrics

import androidx.biometric.BiometricPrompt
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BiometricsAuthenticatorValidateBiometricBiometricPromptClosure2x1 internal constructor(
    private val mode: BiometricsValidationMode,
    private val authenticator: BiometricsAuthenticator,
    private val resumed: AtomicReference<Boolean?>,
    private val continuation: Continuation<BiometricsAuthenticator.ValidationResult>
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        authenticator.validating = false
        // Both null and false count as not yet resumed; the flag is set only after resume returns.
        if (resumed.get() != true) {
            continuation.resume(BiometricsAuthenticator.ValidationResult.Error(errorCode, errString.toString()))
            resumed.set(true)
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // In sign-in mode, the monitor hears about processing before the validating flag is
        // cleared and before the coroutine resumes.
        if (mode == BiometricsValidationMode.SIGN_IN_MODE) {
            authenticator.biometricsMonitor.biometricsProcessing()
        }
        super.onAuthenticationSucceeded(result)
        authenticator.validating = false
        if (resumed.get() != true) {
            continuation.resume(BiometricsAuthenticator.ValidationResult.Success(result))
            resumed.set(true)
        }
    }
}
