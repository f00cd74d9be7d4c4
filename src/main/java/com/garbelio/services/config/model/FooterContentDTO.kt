/*
 * Pairs a label with a URL for one footer entry; both default to empty strings.
 */
package com.garbelio.services.config.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class FooterContentDTO(
        val label: String = "",
        val URL: String = ""
) : Serializable
