/*
 * The four states a help section screen can show. Only Success carries the loaded list of
 * sections.
 */
package com.garbelio.help.viewmodel

import com.garbelio.domain.model.help.HelpSection

sealed class HelpSectionViewState {
    object Loading: HelpSectionViewState()
    object Empty: HelpSectionViewState()
    object Error: HelpSectionViewState()
    data class Success(val content: List<HelpSection>?): HelpSectionViewState()
}
