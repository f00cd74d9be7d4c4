/*
 * Backs a screen listing the questions of one help section, picked by the "help_section_id"
 * navigation argument. Construction starts a load that moves the exposed state from Empty to
 * Loading and then to Success or Error. On Error it waits for one retry signal from the error
 * reporter and loads again. Selecting a question opens its answer and logs an analytics event, and
 * toolbar state goes straight to the toolbar repository.
 */
package com.garbelio.help.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.error.IErrorStateReporter
import com.garbelio.domain.model.help.HelpQuestion
import com.garbelio.domain.model.help.HelpSection
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.help.IHelpRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.help.ui.IHelpQuestionsInteractionInterface
import com.garbelio.platform.navigation.buildHelpAnswerUrl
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
class HelpQuestionsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val toolbarRepository: IToolbarRepository,
    private val helpRepository: IHelpRepository,
    private val navigationRepository: INavigationRepository,
    private val analyticsService: AnalyticsService,
    private val errorReporter: IErrorStateReporter
): ViewModel(),
    IHelpQuestionsInteractionInterface,
    IToolbarDispatcher {

    /**
     * checkNotNull throws IllegalStateException during construction if the argument is absent, so
     * the screen must always be opened with a section id.
     */
    private var sectionId: String = checkNotNull(savedStateHandle.get<String>("help_section_id"))
    private val viewState = MutableStateFlow<HelpQuestionViewState>(HelpQuestionViewState.Empty)
    override val questions: StateFlow<HelpQuestionViewState> = viewState
    private var section: HelpSection? = null
    /**
     * Holds the running load so that a retry can cancel it before the next load starts.
     */
    private var contentJob: Job? = null

    init {
        loadContent()
    }

    private fun loadContent()
    {
        contentJob = viewModelScope.launch {
            viewState.value = HelpQuestionViewState.Loading

            val section = helpRepository.getHelpSection(sectionId)
            if (section != null) {
                viewState.value = HelpQuestionViewState.Success(section)
                this@HelpQuestionsViewModel.section = section
                // Tracking runs only after a successful load, so each retry that succeeds logs
                // another section view.
                trackSectionView(section)
            }
            else
            {
                viewState.value = HelpQuestionViewState.Error
                // Reload once the error reporter signals a retry
                errorReporter.contentFailedToLoad().take(1).collect {
                    restartContent()
                }
            }
        }
    }

    /**
     * This runs inside the load coroutine that received the retry signal, so the cancel ends that
     * coroutine. loadContent still launches a fresh one and stores it in contentJob, because
     * launch does not suspend.
     */
    private fun restartContent() {
        contentJob?.cancel()
        loadContent()
    }

    override fun onQuestionSelected(question: HelpQuestion) {

        // If there is no main controller, navigation is skipped but the event below is still sent.
        navigationRepository.mainNavigationController?.singleNavigate(
            buildHelpAnswerUrl(question.id, question.question)
        )

        analyticsService.sendAnalyticsEvent(
            event = NativeNavigationAnalyticsEvent(
                screen = "${question.question}/Zone",
                category = "Zone",
            )
        )
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    /**
     * For example, a section titled "Billing" is logged as screen "Help - Billing".
     */
    fun trackSectionView(section: HelpSection)
    {
        analyticsService.sendAnalyticsEvent(
            event = NativeNavigationAnalyticsEvent(
                screen = "Help - ${section.title}",
                category = "Zone",
            )
        )
    }

    fun navigateBack() {
        navigationRepository.mainNavigationController?.singlePopBackStack()
    }
}
