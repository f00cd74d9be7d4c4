/*
 * Sealed set of four outcomes, so a when over them can be exhaustive.
 */
package com.garbelio.biometrics

sealed class BiometricsAttemptResult  {
    /**
     * The only case that carries data.
     */
    data class SUCCESS(val redirect: String = "") : BiometricsAttemptResult()
    object CANCEL : BiometricsAttemptResult()
    object FAIL : BiometricsAttemptResult()

    object RESET : BiometricsAttemptResult()
}
