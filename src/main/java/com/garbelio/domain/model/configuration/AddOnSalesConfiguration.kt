/*
 * Adds a title to ExperimentationData; with no arguments it passes an empty id and false up and
 * keeps an empty title.
 */
package com.garbelio.domain.model.configuration

import com.garbelio.services.experimentation.model.ExperimentationData

class AddOnSalesConfiguration(experimentationId: String = "", isOn: Boolean = false, val title: String = "")
    : ExperimentationData(experimentationId, isOn)
