/*
 * Carries an update prompt's type, header, message, two call-to-action labels and display interval
 * as one Serializable value.
 */
package com.garbelio.services.config.model

import androidx.annotation.Keep
import com.garbelio.data.externalconfig.UpdateType
import java.io.Serializable

@Keep
data class UpdateMessageDTO(
    val type: UpdateType,
    val header: String,
    val message: String,
    val primaryCTALabel: String,
    val secondaryCTALabel: String,
    val displayInterval: Long
) : Serializable
