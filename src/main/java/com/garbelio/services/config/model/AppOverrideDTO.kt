/*
 * Two override strings, both defaulting to empty, which the mapper copies unchanged.
 */
package com.garbelio.services.config.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AppOverrideDTO(
    var suggestionsTitle: String = "",
    var invalidatedBiometrics: String = ""
) : Serializable
