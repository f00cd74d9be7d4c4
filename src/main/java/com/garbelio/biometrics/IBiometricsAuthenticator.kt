/*
 * Abstraction over the device biometric prompt: an availability check plus a suspending
 * authentication.
 */
package com.garbelio.biometrics

interface IBiometricsAuthenticator {
    suspend fun authenticate(
        mode: BiometricsValidationMode,
        redirect: String,
        originator: String
    ): BiometricsAttemptResult

    fun isAvailable(): Boolean
}
