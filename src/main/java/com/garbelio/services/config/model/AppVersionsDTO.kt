/*
 * Raw version strings: the mapper parses minimum and current but keeps minimumOSVersion as text.
 */
package com.garbelio.services.config.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AppVersionsDTO(
    var minimum: String = "",
    var current: String = "",
    var minimumOSVersion: String = ""
) : Serializable
