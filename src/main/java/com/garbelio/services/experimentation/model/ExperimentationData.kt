/*
 * Base feature payload whose defaults give an empty id and a feature that is off.
 */
package com.garbelio.services.experimentation.model

import java.io.Serializable

open class ExperimentationData(
    val experimentationId: String = "",
    val isOn: Boolean = false
) : Serializable
