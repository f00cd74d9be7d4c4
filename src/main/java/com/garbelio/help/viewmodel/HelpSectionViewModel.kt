/*
 * Backs the help home screen that lists every help section. Construction requests the content and
 * publishes Loading, then either Success with the list or Error. On Error it waits for a single
 * retry signal from the error reporter and reloads. Selecting a section routes on its type string
 * to the question list, a web page in the modal controller, or the account closure route.
 * Screen-view analytics are sent only when trackScreenView is called, and toolbar state is passed
 * to the toolbar repository.
 */
package com.garbelio.help.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.error.IErrorStateReporter
import com.garbelio.domain.model.help.HelpSection
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.help.IHelpRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.help.ui.IHelpSectionInteractionInterface
import com.garbelio.platform.navigation.buildHelpQuestionUrl
import com.garbelio.platform.navigation.buildHelpWebUrl
import com.garbelio.platform.utils.navigation.singleNavigate
import com.garbelio.platform.utils.navigation.singlePopBackStack
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@HiltViewModel
class HelpSectionViewModel @Inject constructor(
    private val toolbarRepository: IToolbarRepository,
    private val helpRepository: IHelpRepository,
    private val navigationRepository: INavigationRepository,
    private val analyticsService: AnalyticsService,
    private val errorReporter: IErrorStateReporter

    ): ViewModel(),
    IHelpSectionInteractionInterface,
    IToolbarDispatcher {

    private val viewState = MutableStateFlow<HelpSectionViewState>(HelpSectionViewState.Empty)
    override val sections: StateFlow<HelpSectionViewState> = viewState
    /**
     * Kept so that restartContent can cancel the current load before it starts another.
     */
    private var contentJob: Job? = null

    init {
        loadContent()
    }

    private fun loadContent()
    {
        contentJob = viewModelScope.launch {
            viewState.value = HelpSectionViewState.Loading
            // Only a null result counts as a failure. An empty list still produces Success.
            val content = helpRepository.requestContent()
            if (content != null) {
                viewState.value = HelpSectionViewState.Success(content)
            }
            else
            {
                viewState.value = HelpSectionViewState.Error
                // Reload once the error reporter signals a retry
                errorReporter.contentFailedToLoad().take(1).collect {
                    restartContent()
                }
            }
        }
    }

    /**
     * Runs inside the coroutine that got the retry signal. The cancel ends that coroutine, and
     * loadContent launches its replacement.
     */
    private fun restartContent() {
        contentJob?.cancel()
        loadContent()
    }

    override fun onSectionSelected(helpSection: HelpSection) {

        // Types are matched as exact strings, and any other value makes the selection do nothing.
        when(helpSection.type) {
            "section" -> {

                navigationRepository.mainNavigationController?.singleNavigate(
                    buildHelpQuestionUrl(helpSection.id)
                )
            }
            "link" -> {
                // Links open through the modal controller, not the main one, and are built from
                // the section's path instead of its id.
                navigationRepository.modalNavController?.singleNavigate(
                    buildHelpWebUrl(helpSection.path)
                )

            }
            "account_closure" -> {
                navigationRepository.mainNavigationController?.singleNavigate("help_account_closer_route")
            }
        }
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    /**
     * Nothing in this class calls this, so the "Help" screen view is logged only when the screen
     * asks for it.
     */
    fun trackScreenView() {
        analyticsService.sendAnalyticsEvent(
            event = NativeNavigationAnalyticsEvent(
                screen = "Help",
                category = "Zone",
            )
        )
    }

    /**
     * Pops the main back stack, and does nothing when no main controller is set.
     */
    fun navigateBack() {
        navigationRepository.mainNavigationController?.singlePopBackStack()
    }

    companion object
}
