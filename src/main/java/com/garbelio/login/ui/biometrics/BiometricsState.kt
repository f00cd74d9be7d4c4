/*
 * Text shown on the biometrics screen; every field has a default.
 */
package com.garbelio.login.ui.biometrics

data class BiometricsState(
    val toolbarTitle: String = "",
    val bodyText: String = "",
    val buttonText: String = "",
)
