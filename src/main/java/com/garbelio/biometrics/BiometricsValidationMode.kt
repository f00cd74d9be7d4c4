/*
 * Selects between signing in with a password fallback and authorising an action.
 */
package com.garbelio.biometrics

enum class BiometricsValidationMode {
    SIGN_IN_MODE, AUTHORISE_MODE
}
