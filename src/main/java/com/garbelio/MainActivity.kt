/*
 * Hosts the app's Compose UI and connects injected use cases and repositories to the activity's
 * view models and a modal navigation graph. attachBaseContext runs first and overrides the font
 * scale from stored accessibility preferences. onCreate then fetches the view models and installs
 * a splash screen that stays up while keepSplashOnScreen is true. It starts collectors for the
 * analytics-ready, session and loading flows, and sets content that puts both nav controllers on
 * the navigation repository. Deep links are resolved by the launch-referrer use case, processed by
 * MainViewModel and returned through its route LiveData into handleRouteInto. Lifecycle callbacks
 * pause, resume and unload the engine repository and send start and stop analytics events.
 */
package com.garbelio

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navigation
import com.garbelio.analytics.data.AppStartAnalyticsEvent
import com.garbelio.analytics.data.AppStopAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.application.usecase.IInstallReferrerUseCase
import com.garbelio.application.usecase.LaunchReferrerUseCase
import com.garbelio.application.usecase.RequestUserConsentUseCase
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.IConsentManager
import com.garbelio.domain.chooser.FileChooserResultLauncher
import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.domain.permissions.IPermissionRequester
import com.garbelio.domain.permissions.PermissionRequestUseCase
import com.garbelio.domain.permissions.PermissionRequester
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.utils.RouteInto
import com.garbelio.domain.viewmodel.MainScreenViewModel
import com.garbelio.fuse.accessibility.font.getAdjustedFontScale
import com.garbelio.fuse.components.TVGTheme
import com.garbelio.help.ui.helpModalWebGraph
import com.garbelio.login.viewmodel.SignInViewState
import com.garbelio.selverel.navigation.selverelGraph
import com.garbelio.selverel.repository.ISelverelEngineRepository
import com.garbelio.navigation.destinations.account.modalAccountGraph
import com.garbelio.navigation.destinations.bottomsheet.debugSettingsGraph
import com.garbelio.navigation.destinations.calendar.calendarListScreen
import com.garbelio.navigation.destinations.calendar.calendarDetailScreen
import com.garbelio.navigation.destinations.search.searchFilterDetailsModalGraph
import com.garbelio.navigation.destinations.search.searchFilterModalGraph
import com.garbelio.navigation.destinations.webView.modalWebGraph
import com.garbelio.onboarding.viewmodel.OnBoardingViewModel
import com.garbelio.platform.utils.delegate.SharedPreferencesDelegate
import com.garbelio.platform.utils.logging.logDebug
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Permission requesting is delegated to a PermissionRequester instance, which init passes this
 * activity to through prepareRequester.
 */
@AndroidEntryPoint
class MainActivity :
    Hilt_MainActivity(),
    IPermissionRequester by PermissionRequester() {

    @Inject
    lateinit var launchReferrerUseCase: LaunchReferrerUseCase

    @Inject
    lateinit var installReferrerUseCase: IInstallReferrerUseCase

    @Inject
    lateinit var sessionInterceptor: SessionInterceptor

    @Inject
    lateinit var navigationRepository: INavigationRepository

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var biometrics: IBiometricsAuthenticator

    @Inject
    lateinit var requestUserConsentUseCase: RequestUserConsentUseCase

    @Inject
    lateinit var connectionSettingsUseCase: IConnectionSettingsUseCase

    @Inject
    lateinit var consentManager: IConsentManager

    @Inject
    lateinit var permissionRequestUseCase: PermissionRequestUseCase

    @Inject
    lateinit var selverelRepository: ISelverelEngineRepository

    /**
     * Assigned in attachBaseContext, so it is readable before onCreate runs.
     */
    lateinit var appPreferences: SharedPreferences

    /**
     * Set in attachBaseContext whenever the system font scale exceeds 1. For example, 1.3 gives
     * true and 1.0 gives false, whatever the in-app font setting is.
     */
    private var isFontScaleLargeFlag = false
    /**
     * These view model properties are assigned in onCreate. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mainViewModel: MainViewModel
    internal lateinit var onBoardingViewModel: OnBoardingViewModel
    internal lateinit var mainScreenViewModel: MainScreenViewModel
    private lateinit var errorPromptViewModel: ErrorPromptViewModel
    /**
     * Becomes true at the end of buildNavGraph and is never reset here.
     */
    internal var isGraphBuilt: Boolean = false
    /**
     * Assigned only while composing with onboarding shown, so it stays null if onboarding never
     * appears.
     */
    internal var onboardingState: State<Boolean?>? = null
    internal val signInViewState = mutableStateOf<SignInViewState>(SignInViewState.Empty)
    /**
     * Read by the splash screen's keep-on-screen condition, so the splash stays visible as long as
     * this is true.
     */
    internal var keepSplashOnScreen = true
    /**
     * The getter reads the onboarding view model on every access, so it only works after onCreate.
     */
    internal val cardList get() = onBoardingViewModel.onBoardingItemsFlow
    /**
     * Starts true, and setSignInError sets it back to true each time a new error arrives.
     */
    internal val errorVisibleState = mutableStateOf(true)
    internal var fileChooserResultLauncher: FileChooserResultLauncher

    /**
     * Runs during construction, before attachBaseContext and onCreate.
     */
    init {
        this.prepareRequester(this)
        fileChooserResultLauncher = FileChooserResultLauncher(this@MainActivity)
    }

    // Registers the modal destinations on the modal nav host.
    private fun buildNavGraph(navGraphBuilder: NavGraphBuilder) {
        // The modal NavHost starts at "main_app_route", so "main_screen_route" is the first modal
        // destination composed.
        navGraphBuilder.navigation(startDestination = "main_screen_route", route = "main_app_route") {
            composable("main_screen_route") { MainActivityModalContainerClosure1x1x1x1x1(this@MainActivity)(this, it) }
        }
        navGraphBuilder.selverelGraph(permissionRequestUseCase)
        navGraphBuilder.modalAccountGraph(biometrics, requestUserConsentUseCase)
        navGraphBuilder.modalWebGraph(
            requestUserConsentUseCase,
            permissionRequestUseCase,
            fileChooserResultLauncher,
            biometrics
        )
        navGraphBuilder.helpModalWebGraph(requestUserConsentUseCase, biometrics)
        navGraphBuilder.searchFilterModalGraph(connectionSettingsUseCase)
        navGraphBuilder.searchFilterDetailsModalGraph(connectionSettingsUseCase)
        navGraphBuilder.calendarListScreen()
        navGraphBuilder.calendarDetailScreen()
        // This graph's trailing callback restarts the whole app.
        navGraphBuilder.debugSettingsGraph(
            requestUserConsentUseCase,
            permissionRequestUseCase,
            fileChooserResultLauncher,
            biometrics
        ) {
            restartApp()
        }
        // Set after every graph is registered on the builder.
        isGraphBuilt = true
    }

    // Relaunches the activity in a fresh task and terminates the current process.
    internal fun restartApp() {
            // The current task is removed first. The NEW_TASK and CLEAR_TASK flags then make the
            // new instance the root of a fresh task, and the process exits once the start has been
            // requested.
            finishAndRemoveTask()
            val intent = Intent(baseContext, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            Runtime.getRuntime().exit(0)
    }

    /**
     * Runs in lifecycleScope, so the load is cancelled if the activity is destroyed first.
     */
    internal fun triggerHomeScreenContent() {
        lifecycleScope.launch {
            mainViewModel.loadHomeScreen()
        }
    }

    /**
     * The coroutine captures the intent parameter, not getIntent, so clearing the stored intent
     * right away does not affect it. Clearing it keeps a later getIntent from returning the same
     * deep link again.
     */
    private fun handleDeepLink(intent: Intent) {
        lifecycleScope.launch {
            mainViewModel.processDeepLink(launchReferrerUseCase(intent))
        }
        setIntent(Intent())
    }

    /**
     * The observer is bound to this activity's lifecycle, so route updates only reach
     * handleRouteInto while the activity is at least started. The launch-referrer use case is then
     * called with no intent argument for the initial deep link.
     */
    internal fun observeDeepLink() {
        mainViewModel.routeIntoLiveData.observe(this, MainActivitySamAndroidxLifecycleObserverClosure0(::handleRouteInto))
        lifecycleScope.launch {
            mainViewModel.processDeepLink(launchReferrerUseCase())
        }
    }

    /**
     * Routes that are empty are ignored. Any other route is handled in a coroutine on
     * Dispatchers.IO.
     */
    private fun handleRouteInto(routeInto: RouteInto) {
        if (routeInto.route.isEmpty()) {
            return
        }
        lifecycleScope.launch(Dispatchers.IO, block = MainActivityObserveDeepLinkClosure1x1(this, routeInto))
    }

    private fun shouldKeepSplash() = keepSplashOnScreen

    /**
     * Receives the onboarding-finished value. With true, it shows the consent request and logs it
     * to analytics; with false, it does nothing.
     */
    private fun handleConsentRequest(showPrimaryConsent: Boolean) {
        if (showPrimaryConsent) {
            consentManager.requestConsent(this)
            analyticsService.sendConsentEvent("PrimaryConsentRequested")
        }
    }

    /**
     * FLAG_SECURE blocks screenshots and keeps the window's content off non-secure displays while
     * it is set.
     */
    internal fun setSecureFlag(enabled: Boolean) {
        if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * Nothing is composed while the repository's modal controller is null. That controller is
     * assigned in the content set by onCreate.
     */
    @Composable
    fun ModalContainer() {
        navigationRepository.modalNavController?.let {
            NavHost(
                navController = it,
                startDestination = "main_app_route",
                modifier = Modifier.fillMaxSize(),
            ) {
                buildNavGraph(this)
            }
        }
    }

    /**
     * The override configuration has to be applied before resources are first used, so it is built
     * here and applied ahead of super.attachBaseContext.
     */
    override fun attachBaseContext(newBase: Context?) {
        val newOverrideConfig = Configuration(newBase?.resources?.configuration)

        appPreferences = PreferenceManager.getDefaultSharedPreferences(newBase)
        // The value of the ACCESSIBILITY_FONT_SCALE_LOCKED preference, default false. When it is
        // true, the system scale is passed through unchanged; otherwise getAdjustedFontScale
        // supplies the value.
        val fontScaleUnlocked by SharedPreferencesDelegate(appPreferences, "ACCESSIBILITY_FONT_SCALE_LOCKED", false)
        val fontScaleEnabled by SharedPreferencesDelegate(appPreferences, "ACCESSIBILITY_FONT_SCALE_ENABLED", false)

        // adjust font size if needed
        val resources = newBase?.resources
        // Example: with a system scale of 1.5, the enabled setting on and the locked preference
        // true, the scale is 1.5. With the enabled setting off, the scale is 1.0, although
        // isFontScaleLargeFlag is still true. If resources are null, the copied configuration is
        // applied unchanged.
        resources?.configuration?.fontScale?.also { fontScale ->
            isFontScaleLargeFlag = fontScale > 1f
            if (fontScaleEnabled) {
                logDebug("a11y settings: Font", "Large font scaling enabled")
                newOverrideConfig.fontScale = if (fontScaleUnlocked) fontScale else getAdjustedFontScale(newBase)
            } else {
                logDebug("a11y settings: Font", "Large font scaling disabled")
                // large font scaling is disabled in the app settings, so use the default scale
                newOverrideConfig.fontScale = 1.0f
            }
        }

        applyOverrideConfiguration(newOverrideConfig)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An intent relaunched from the recents list is replaced with an empty one, so an old deep
        // link is not processed again.
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
            setIntent(Intent())
        }
        // The repository is pointed at this activity here, and again in each onResume.
        navigationRepository.activity = this@MainActivity
        navigationRepository.isMainActivity = true
        // Activity-scoped providers return the same view model instances across configuration
        // changes. The error view model receives its use case by assignment because only the
        // activity is injected.
        errorPromptViewModel = ViewModelProvider(this@MainActivity)[ErrorPromptViewModel::class.java]
        errorPromptViewModel.connectionSettingsUseCase = connectionSettingsUseCase
        mainViewModel = ViewModelProvider(this@MainActivity)[MainViewModel::class.java]
        mainScreenViewModel = ViewModelProvider(this)[MainScreenViewModel::class.java]
        onBoardingViewModel = ViewModelProvider(this)[OnBoardingViewModel::class.java]

        installSplashScreen().setKeepOnScreenCondition { shouldKeepSplash() }

        // Each collect suspends until the scope is cancelled, so every flow needs its own
        // coroutine.
        lifecycleScope.launch {
            mainViewModel.analyticsReadyFlow.collect(MainActivityOnCreateClosure2x1(this@MainActivity))
        }

        lifecycleScope.launch {
            mainViewModel.sessionStateFlow.collect(MainActivityOnCreateClosure3x1(this@MainActivity))
        }

        lifecycleScope.launch {
            mainViewModel.loadingStateFlow.collect(MainActivityOnCreateClosure4x1(this@MainActivity))
        }

        // Paired with the null assignment in onDestroy.
        selverelRepository.setActivityContext(this@MainActivity)

        setContent {
            val data = onBoardingViewModel.onBoardingItemsFlow.collectAsState()
            val sessionState = mainViewModel.sessionStateFlow.collectAsState().value
            val showOnBoarding = onBoardingViewModel.showOnBoardingFlow.collectAsState()

            // The LiveData is observed only once onboarding is shown, which is why onboardingState
            // can remain null.
            if (showOnBoarding.value == true) {
                onboardingState = onBoardingViewModel.onBoardingFinishedLiveData.observeAsState()
            }

            // rememberNavController keeps the same controller across recompositions, but these
            // assignments run again on each recomposition.
            navigationRepository.mainNavController = rememberNavController()
            navigationRepository.modalNavController = rememberNavController()

            // toggles FLAG_SECURE whenever the secure screen state changes
            mainScreenViewModel.secureScreenState.observeAsState().value?.let {
                setSecureFlag(it)
            }

            // Animates the elevation between 0 and 10 over 300 ms whenever the onboarding flag
            // changes.
            val elevation = animateFloatAsState(
                targetValue = if (showOnBoarding.value == true) {
                    10.0f
                } else {
                    0.0f
                },
                animationSpec = tween(
                    durationMillis = 300,
                    easing = FastOutSlowInEasing,
                ),
                label = "",
            )
            TVGTheme(
                content = { MainActivityOnCreateClosure5x2(sessionState, this@MainActivity, data, showOnBoarding, elevation)() },
            )
        }

        // savedInstanceState is null only on a fresh creation, so the install referrer is not
        // requested again after recreation.
        if (savedInstanceState == null) {
            installReferrerUseCase.invoke()
        }
        // Each onboarding-finished value is passed to handleConsentRequest while the activity is
        // at least started.
        onBoardingViewModel.onBoardingFinishedLiveData.observe(this, MainActivitySamAndroidxLifecycleObserverClosure0(::handleConsentRequest))
    }

    /**
     * The engine is unloaded and its activity reference cleared, so the repository does not keep
     * this destroyed instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        selverelRepository.unloadEngine()
        selverelRepository.setActivityContext(null)
    }

    /**
     * Intents delivered to an already running instance take the same deep-link path as a new
     * launch.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }

    override fun onPause() {
        super.onPause()
        selverelRepository.pauseEngine()
    }

    /**
     * Runs on every resume: the startup trace is started, the repository is pointed back at this
     * instance, the engine resumes, and the session is resumed in a coroutine.
     */
    override fun onResume() {
        super.onResume()
        // start the trace for AppStartup
        analyticsService.startStartUpTrace()
        navigationRepository.activity = this@MainActivity
        navigationRepository.isMainActivity = true
        selverelRepository.resumeEngine(this@MainActivity)
        mainViewModel.isFontScaled()

        lifecycleScope.launch {
            mainViewModel.resumeSession()
        }
    }

    /**
     * Every start sends an app-start event, and each matching onStop sends an app-stop event.
     */
    override fun onStart() {
        super.onStart()
        analyticsService.sendAnalyticsEvent(
            AppStartAnalyticsEvent(activity = this@MainActivity),
        )
    }

    override fun onStop() {
        super.onStop()
        analyticsService.sendAnalyticsEvent(
            AppStopAnalyticsEvent(activity = this@MainActivity),
        )
    }

    /**
     * Visibility is forced back to true, so a new error shows even if an earlier one was
     * dismissed.
     */
    fun setSignInError(error: SignInViewState) {
        signInViewState.value = error
        errorVisibleState.value = true
    }

    companion object
}
