/*
 * Holds the done, cancel and back path lists, each defaulting to empty rather than null.
 */
package com.garbelio.services.config.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ActionPathsDTO(
    var doneAction: List<String> = emptyList(),
    var cancelAction: List<String> = emptyList(),
    var backAction: List<String> = emptyList()
) : Serializable
