/*
 * Contract exposing observable help sections and a handler for selecting one section.
 */
package com.garbelio.help.ui

import com.garbelio.domain.model.help.HelpSection
import kotlinx.coroutines.flow.StateFlow

interface IHelpSectionInteractionInterface {

    val sections: StateFlow<*>
    fun onSectionSelected(helpSection: HelpSection)
}
