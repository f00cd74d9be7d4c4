package com.garbelio.help.ui

import com.garbelio.domain.model.help.HelpSection
import kotlinx.coroutines.flow.StateFlow

interface IHelpSectionInteractionInterface {

    fun getSections(): StateFlow<*>
    fun onSectionSelected(helpSection: HelpSection)
}
