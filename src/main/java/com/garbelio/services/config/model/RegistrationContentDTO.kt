/*
 * Holds registration bullet points and an HTML snippet, both empty by default.
 */
package com.garbelio.services.config.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RegistrationContentDTO(
    var bulletPoints: List<String> = emptyList(),
    var findOutMoreHtml: String = ""
) : Serializable
