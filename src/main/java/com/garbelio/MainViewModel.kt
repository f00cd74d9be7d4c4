/*
 * Coordinates app start-up and top-level screen state by watching three readiness signals (backend
 * session, remote config and Firebase config), folding them into sessionStateFlow, and fetching
 * sorry-page text when any of them fails. Home content loading, deep links, tab selection,
 * analytics events and A/A experiment tracking are passed on to the injected repositories and use
 * cases. The three nullable flags and initialized are the shared state: the collectors started in
 * init write them and updateSessionState reads them. dismissError restarts the fetches, and their
 * results come back through those same collectors.
 */
package com.garbelio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.AnalyticsEvent
import com.garbelio.analytics.data.ExperimentationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.model.secureScreen.ISecureScreenDispatcher
import com.garbelio.domain.repository.ISecureScreenRepository
import com.garbelio.domain.repository.homescreen.IHomeScreenRepository
import com.garbelio.domain.repository.homescreen.amplience.IAmplienceHomeRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.offer.IOffersRepository
import com.garbelio.domain.repository.offer.ISelectedOffer
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.GetOfferByIDUseCase
import com.garbelio.domain.usecase.GetOffersUseCase
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
import com.garbelio.domain.utils.RouteInto
import com.garbelio.fuse.model.LoadingState
import com.garbelio.platform.navigation.INavigation
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.interceptor.IApplicationStatusModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel
@Inject
constructor(
    val navigationRepository: INavigationRepository,
    private val homeScreenRepository: IHomeScreenRepository,
    private val analyticsService: AnalyticsService,
    private val sessionInterceptor: SessionInterceptor,
    internal val configRepository: IConfigurationRepository,
    internal val checkPathIsDepartmentUseCase: CheckPathIsDepartmentUseCase,
    internal val getHelpContentFromIdUseCase: GetHelpContentFromIdUseCase,
    private val secureScreenRepository: ISecureScreenRepository,
    private val getSorryPageContentUseCase: GetSorryPageContentUseCase,
    internal val getOfferByIdUseCase: GetOfferByIDUseCase,
    internal val getOffersUseCase: GetOffersUseCase,
    internal val sessionRepository: SessionRepository,
    internal val selectedOfferRepository: ISelectedOffer,
    private val applicationStatusModel: IApplicationStatusModel,
    internal val offersRepository: IOffersRepository,
    internal val firebaseRemoteConfigurationDataSource: FirebaseRemoteConfigurationDataSource,
    repository: IAmplienceHomeRepository,
) : ViewModel(), ISecureScreenDispatcher, IOnSessionError {
    // Null means the signal has not reported yet, false means it failed and true means it
    // succeeded; these flags also feed errorMessage, and backendSessionCreated gates
    // resumeSession.
    private var backendSessionCreated: Boolean? = null
    private var remoteConfigLoaded: Boolean? = null
    private var firebaseConfigLoaded: Boolean? = null
    // Set once all three flags have been true together and never cleared, so after that
    // updateSessionState ignores later failures.
    private var initialized: Boolean = false
    private val amplienceHomeRepository = repository

    // Starts at Initiating; only updateSessionState moves it to Created or Error.
    val sessionStateFlow = MutableStateFlow<SessionState>(SessionState.Initiating)
    private val errorMessageFlow = MutableStateFlow<String?>(null)
    // Starts at LOADING; isInitiating reads it together with the session state.
    val loadingStateFlow = MutableStateFlow<LoadingState>(LoadingState.LOADING)
    // Set to true by the callback passed to prepareAnalyticsServices in init.
    val analyticsReadyFlow = MutableStateFlow(false)

    internal val routeIntoFlow = MutableStateFlow(RouteInto())
    // LiveData view of routeIntoFlow for observers; resetRouteInto writes a fresh RouteInto.
    val routeIntoLiveData = routeIntoFlow.asLiveData()


    companion object {}

    init {
        analyticsService.prepareAnalyticsServices {
            analyticsReadyFlow.value = true
        }

        // Each collector stores the latest value and re-checks the combined state, so the three
        // signals may arrive in any order.
        viewModelScope.launch {
            sessionInterceptor.backendSessionState
                .collect {
                    backendSessionCreated = it
                    updateSessionState()
                }
        }

        viewModelScope.launch {
            sessionInterceptor.configStatusState
                .collect {
                    remoteConfigLoaded = it
                    updateSessionState()
                }
        }

        viewModelScope.launch {
            firebaseRemoteConfigurationDataSource.firebaseConfigStatusState
                .collect {
                    firebaseConfigLoaded = it
                    updateSessionState()
                }
        }
    }

    // Any explicit failure before initialisation shows the error state; all three succeeding marks the session created.
    private fun updateSessionState() {
        // Because && binds tighter than ||, initialized bypasses the failure check. For example,
        // backend true, remote null and Firebase true passes this test but not the next one, so
        // the state stays Initiating until remote config reports.
        if (backendSessionCreated != false && remoteConfigLoaded != false && firebaseConfigLoaded != false || initialized) {
            if (backendSessionCreated == true && remoteConfigLoaded == true && firebaseConfigLoaded == true || initialized) {
                initialized = true
                // Only Error or Initiating become Created; any other value is left as it is.
                if (sessionStateFlow.value == SessionState.Error || sessionStateFlow.value == SessionState.Initiating) {
                    sessionStateFlow.value = SessionState.Created
                }
            }
        } else {
            // Reached on any false before initialization, for example Firebase false with the
            // other two true; it also starts loading the sorry-page text.
            sessionStateFlow.value = SessionState.Error
            getSorryPageContent()
        }
    }

    fun resetRouteInto() {
        routeIntoFlow.value = RouteInto()
    }

    fun loadHomeScreen() {
        // The amplience_homepage remote flag chooses which path loads the home content.
        if (isAmplienceHomepageEnabled()) {
            getNewHomeScreenContent()
        } else {
            // On this path the loading state is set to LOADED before getContent is called.
            loadingStateFlow.value = LoadingState.LOADED
            homeScreenRepository.getContent()
        }
    }

    private fun getNewHomeScreenContent() {
        viewModelScope.launch {
            // Each emission of the content flow goes to the collector built with this view model;
            // collection runs in viewModelScope, so it ends when the view model is cleared.
            amplienceHomeRepository
                .getContent()
                .collect(
                    MainViewModelGetNewHomeScreenContentClosure1x1(this@MainViewModel),
                )
        }
    }

    private fun getSorryPageContent() {
        viewModelScope.launch {
            val error = getSorryPageContentUseCase.execute()
            // A null result leaves the previous error message in place.
            error?.let {
                errorMessageFlow.value = it.errorMessage
            }
        }
    }

    fun isFontScaled(): Boolean = applicationStatusModel.fontScale

    override fun trackEvent(event: AnalyticsEvent) = analyticsService.sendAnalyticsEvent(event)

    override fun setSecureScreenState(value: Boolean) = secureScreenRepository.setSecureScreen(value)

    fun processDeepLink(link: String) {
        // An empty link is ignored without launching a coroutine.
        if (link.isEmpty()) {
            return
        }
        viewModelScope.launch(block = MainViewModelProcessDeepLinkClosure(link, this))
    }

    suspend fun resumeSession() {
        // The session is resumed only after the backend has reported success; a null or false flag
        // skips it.
        if (backendSessionCreated == true) {
            sessionInterceptor.resumeSession()
        }
    }

    fun trackFirebaseAbTest() {
        // Variant 1 sends pool A and variant 2 sends pool B; any other value sends nothing.
        val variant = firebaseRemoteConfigurationDataSource.getInt("firebase_aa_test")
        if (variant == 1) {
            trackExperiment("FirebaseAATest:A")
        } else if (variant == 2) {
            trackExperiment("FirebaseAATest:B")
        }
    }

    private fun trackExperiment(aaPool: String) {
        // Each experiment event carries a one-element id list.
        val experimentAnalytics = analyticsService

        experimentAnalytics.sendAnalyticsEvent(
            ExperimentationAnalyticsEvent(
                ids = listOf(aaPool),
            ),
        )
    }

    private fun isAmplienceHomepageEnabled(): Boolean = firebaseRemoteConfigurationDataSource.getBoolean("amplience_homepage")

    // region sorry page

    override val errorStateFlow: MutableStateFlow<String?>
        get() = errorMessageFlow

    override fun dismissError() {
        // Retries the Firebase config and recreates the backend session; their new results reach
        // the collectors in init, which can move the state from Error to Created.
        firebaseRemoteConfigurationDataSource.retryFetch()
        viewModelScope.launch {
            sessionInterceptor.createSession()
        }
    }

    override val errorMessage: String
        get() {
            // Adds one sentence for each failed signal. For example, backend false and Firebase
            // false give the backend sentence and then the Firebase sentence, while null flags add
            // nothing.
            var errorMessage = ""
            if (backendSessionCreated == false) {
                errorMessage = "Unable to create backend session. "
            }
            if (remoteConfigLoaded == false) {
                errorMessage += "Unable to load remote config. "
            }
            if (firebaseConfigLoaded == false) {
                errorMessage += "Unable to load Firebase Config. "
            }
            return errorMessage
        }

    // endregion

    fun selectTab(item: INavigation) {
        // Writes the shared current tab held by the navigation repository.
        navigationRepository.currentTab.value = item
    }

    // True while the session is still Initiating or the content is still LOADING.
    fun isInitiating(): Boolean = sessionStateFlow.value == SessionState.Initiating || loadingStateFlow.value == LoadingState.LOADING

    fun setLoadingFailed() {
        loadingStateFlow.value = LoadingState.FAILED
    }
}
