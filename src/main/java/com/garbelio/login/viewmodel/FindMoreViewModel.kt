/*
 * Supplies the Find Out More modal with its text and forwards toolbar state to the toolbar
 * repository.
 */
package com.garbelio.login.viewmodel

import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.viewmodel.BaseModalViewModel
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel for the "Find Out More" modal screen.
 *
 * Exposes remote-config copy via [getFindOutMoreText].
 */
@HiltViewModel
class FindMoreViewModel
@Inject
constructor(
    private val toolbarRepository: IToolbarRepository,
    navigationRepository: INavigationRepository,
    configurationStatusModel: IConfigurationStatusModel
) : BaseModalViewModel(navigationRepository), IToolbarDispatcher {

    // Read once when the view model is created; later changes to the configuration content are not
    // seen by getFindOutMoreText.
    private val findOutMoreText = configurationStatusModel.registerContent.findOutMore

    fun getFindOutMoreText(): String {
        return findOutMoreText
    }

    // Passes the state straight through, with no checks or changes.
    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
}
