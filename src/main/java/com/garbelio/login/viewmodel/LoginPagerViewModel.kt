/*
 * Backs the login pager screen. It takes its modal navigation from BaseModalViewModel and, acting
 * as an IToolbarDispatcher, hands each toolbar state straight to the injected toolbar repository,
 * so the pager keeps no toolbar state of its own.
 */
package com.garbelio.login.viewmodel

import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.viewmodel.BaseModalViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * View model of the login pager screen.
 */
@HiltViewModel
class LoginPagerViewModel @Inject constructor(
    private val toolbarRepository: IToolbarRepository,
    navigationRepository: INavigationRepository,
) : BaseModalViewModel(navigationRepository), IToolbarDispatcher {

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
}
