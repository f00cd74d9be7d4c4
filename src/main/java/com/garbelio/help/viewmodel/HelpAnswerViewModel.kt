/*
 * Shows one help question and its answer in a web view that comes from the shared web view model
 * base class. On creation it reads the question id and title from the saved navigation arguments
 * and fetches the question from the help repository in a coroutine. It then renders the question
 * as a styled HTML page. Depending on timing, the page either loads straight into the current web
 * view or waits in a field that attachWebView passes on when it creates the web view. It also acts
 * as the toolbar dispatcher and handles the web view's account and page-change callbacks.
 */
package com.garbelio.help.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.consent.IConsentManager
import com.garbelio.domain.download.IDownloadFileUseCase
import com.garbelio.domain.model.help.HelpQuestion
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.help.IHelpRepository
import com.garbelio.domain.repository.modal.IAddToBasketBottomSheetRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
import com.garbelio.platform.extension.toPx
import com.garbelio.platform.navigation.AccountDestination
import com.garbelio.platform.utils.IExternalWebContentHandler
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.platform.utils.navigation.singleNavigate
import com.garbelio.platform.utils.navigation.singlePopBackStack
import com.garbelio.platform.utils.network.INetworkUtils
import com.garbelio.services.config.IFeatureRemoteDataSource
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.webview.core.TVGWebViewInterface
import com.garbelio.webview.script.WebViewJSInterface
import com.garbelio.webview.ui.createWebView
import com.garbelio.webview.viewmodel.TVGBaseWebViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HelpAnswerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val toolbarRepository: IToolbarRepository,
    private val helpRepository: IHelpRepository,
    navigationRepository: INavigationRepository,
    private val jsInterface: WebViewJSInterface,
    configRepository: IConfigurationRepository,
    customWebTabHandler: IExternalWebContentHandler,
    localConfiguration: ILocalConfiguration,
    sessionInterceptor: SessionInterceptor,
    analyticsService: AnalyticsService,
    consentManager: IConsentManager,
    bottomSheetRepository: IAddToBasketBottomSheetRepository,
    applicationStatusModel: ApplicationStatusModel,
    sessionRepository: SessionRepository,
    network: INetworkUtils,
    biometricsFlowHandler: BiometricsFlowHandler,
    checkPathIsDepartmentUseCase: CheckPathIsDepartmentUseCase,
    downloadFileUseCase: IDownloadFileUseCase,
    getHelpContentFromIdUseCase: GetHelpContentFromIdUseCase,
    getSorryPageContentUseCase: GetSorryPageContentUseCase,
    firebaseRemoteDataSource: IFeatureRemoteDataSource,
) : TVGBaseWebViewModel(
    configRepository,
    customWebTabHandler,
    localConfiguration,
    sessionInterceptor,
    analyticsService,
    consentManager,
    bottomSheetRepository,
    applicationStatusModel,
    sessionRepository,
    network,
    biometricsFlowHandler,
    checkPathIsDepartmentUseCase,
    navigationRepository,
    downloadFileUseCase,
    getHelpContentFromIdUseCase,
    getSorryPageContentUseCase,
    firebaseRemoteDataSource
), IToolbarDispatcher, TVGWebViewInterface {

    // This is kept as a separate field, assigned in init, because the constructor parameter is
    // only handed on to the base class.
    private val navigationRepository: INavigationRepository

    // Holds the latest page built from the fetched question. It stays empty until the fetch
    // returns, so a web view attached before then starts with no content.
    private var html: String = ""

    init {
        this.navigationRepository = navigationRepository
        initUrl = ""

        // checkNotNull throws IllegalStateException when the argument is missing, so this screen
        // must be opened with the key set.
        val helpQuestionId: String = checkNotNull(savedStateHandle.get<String>(HELP_QUESTION_ID))

        // Load data
        viewModelScope.launch {
            // A null result leaves the page empty. Otherwise html is stored for a later
            // attachWebView, and if a web view already exists the page loads into it now with a
            // null base URL.
            helpRepository.getHelpQuestion(helpQuestionId)?.let {
                html = buildHtml(it)
                getCurrentWebView()?.loadDataWithBaseURL(null, buildHtml(it), "text/html", "utf-8", null)
            }
        }

        // As with the id, a missing title makes creation fail with IllegalStateException.
        val questionTitle: String = checkNotNull(savedStateHandle.get<String>(HELP_QUESTION_TITLE))

    }


    // The question and answer text go into the markup as-is, so any tags they contain are rendered
    // by the web view. The font loads from the app's assets, and the body and heading margins come
    // from toPx applied to 4 and 6.
    private fun buildHtml(helpQuestion: HelpQuestion): String {
        return """ <!DOCTYPE html>
                <html>
                    <head>
                        <style>
                            @font-face {font-family: 'VeryRegular'; src: url('file:///android_asset/fonts/very_sans_medium.otf');}
                            body {margin: ${4.toPx}px; background-color: #ffffff;color: #555555;font-size: 90%;font-family: 'VeryRegular';}
                            h1 {color: #dE007B;font-size: 120%;font-family: 'VeryRegular'; margin-top: ${6.toPx}px; font-weight: normal;}
                            hr {display: block; height: 1px; border: 0; border-top: 1px solid #E5E5E5; margin: 1em 0; padding: 0; }
                        </style>
                    </head>
                    <body>
                        <h1>${helpQuestion.question}</h1>
                        <hr/>
                        <p>${helpQuestion.answer}</p>
                    </body>
                </html>""".trimMargin()
    }

    /**
     * Setup Navigation Back.
     */
    fun navigateBack() {
        // Pops the main navigation controller's back stack. If there is no controller, nothing
        // happens.
        this.navigationRepository.mainNavigationController?.let { tabNavController ->
            tabNavController.singlePopBackStack()
        }
    }

    override fun attachWebView(context: Context) {
        // Passes the current html, so if the question arrived before attachment the page shows at
        // once. Tracking starts only after the web view is set.
        val webView = createWebView(jsInterface, context, this, this, "", html)
        setWebView(webView)
        initTracking()
    }

    /**
     * Method is called when the page loading starts. Currently set to observe the page changes.
     */
    override fun onPageChanging(url: String) {
        logDebug(logTag(), "Page changing to $url")
        // Records the URL in the base class's pageUrl as soon as loading begins.
        pageUrl = url
    }

    override fun navigateToAccount(): Boolean {
        // popUpTo with inclusive true removes any existing Account entry and everything above it,
        // so Account ends up on the stack once. The method always returns true, even when the
        // controller is null and no navigation happens.
        getMainNavController()?.singleNavigate(
            AccountDestination.route,
            NavOptions.Builder()
                .setPopUpTo(AccountDestination.route, true)
                .build()
        )
        return true
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value = value)
    }

}

/**
 * These are the saved-state keys for the arguments read in init, and they must match the keys that
 * the navigating code writes.
 */
private const val HELP_QUESTION_ID = "help_question_id"
private const val HELP_QUESTION_TITLE = "help_question_title"
