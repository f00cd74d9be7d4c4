/*
 * Holds the home-screen content key, which defaults to a fixed non-empty value.
 */
package com.garbelio.services.config.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AmplienceKeyDTO(
    var homeScreen: String = "very_ireland_nativeapp_homescreen"
) : Serializable
