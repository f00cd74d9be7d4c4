/*
 * Builds the home screen from Hilt view models. HomeRoute shows ErrorServiceUnavailable when the
 * departments content error is set, and otherwise shows HomeScreen. HomeRoute also starts a Criteo
 * content load whenever the home view model's visibility flow is true. HomeScreen lays out a
 * scrollable column of banners and carousels, with an animated error prompt at the top that shows
 * while the error coordinator's state is not NONE. The scroll position lives in
 * HomeScreenViewModel: it is saved on ON_PAUSE and restored when the screen enters composition.
 */
package com.garbelio.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.garbelio.banners.ui.BannersPager
import com.garbelio.banners.viewmodel.BannersViewModel
import com.garbelio.data.internalconfig.IRemoteError
import com.garbelio.departments.ui.continuebrowsing.ContinueBrowsingGrid
import com.garbelio.departments.ui.departments.DepartmentsCarousel
import com.garbelio.departments.viewmodel.ContinueBrowsingViewModel
import com.garbelio.departments.viewmodel.DepartmentsViewModel
import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.domain.error.ErrorState
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.domain.usecase.OffersTypeModel
import com.garbelio.domain.utils.isVeryIe
import com.garbelio.domain.utils.OnLifecycleEvent
import com.garbelio.fuse.commonui.ErrorServiceUnavailable
import com.garbelio.fuse.commonui.FooterTextView
import com.garbelio.fuse.commonui.HomeScreenIconBanner
import com.garbelio.fuse.theme.white
import com.garbelio.home.ui.tradingbanner.TradingBanner
import com.garbelio.home.viewmodel.HomeScreenViewModel
import com.garbelio.recentlyviewed.ui.RecentlyViewedCarousel
import com.garbelio.recentlyviewed.viewmodel.RecentlyViewedViewModel
import com.garbelio.toppicks.ui.TopPicksCarousel
import com.garbelio.toppicks.viewmodel.TopPicksViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import garbelio.criteo.ui.CriteoCarousel
import garbelio.criteo.viewmodel.CriteoViewModel

private const val HomeWcMTestTag = "home_screen"
/**
 * Page name passed to CriteoViewModel.loadContent when the visibility flag asks for beacons.
 */
private const val ConfiguratorPageName = "homepage_1"

@Composable
fun HomeRoute(connectionSettingsUseCase: IConnectionSettingsUseCase) {
    val homeScreenViewModel: HomeScreenViewModel = hiltViewModel()
    // The key never changes, so the toolbar setup runs once each time the route enters
    // composition, not on every recomposition.
    LaunchedEffect(true) {
        homeScreenViewModel.setupSearchToolbar()
    }
    val errorPromptViewModel: ErrorPromptViewModel = hiltViewModel()
    val topPicksViewModel: TopPicksViewModel = hiltViewModel()
    val bannersViewModel: BannersViewModel = hiltViewModel()
    val departmentsViewModel: DepartmentsViewModel = hiltViewModel()
    val continueBrowsingViewModel: ContinueBrowsingViewModel = hiltViewModel()
    val remoteError: IRemoteError? by departmentsViewModel.contentError.collectAsState()
    val loadCriteoBeacons by homeScreenViewModel.getVisibilityStateFlow()
        .collectAsState()
    // These two view models are created only when their condition holds. A null here makes
    // HomeScreen leave out that carousel.
    val recentlyViewedViewModel =
        if (homeScreenViewModel.isRecentlyViewed()) hiltViewModel<RecentlyViewedViewModel>() else null
    val criteoViewModel = if (!isVeryIe()) hiltViewModel<CriteoViewModel>() else null
    // This block is in the composition body, not an effect, so it runs on every recomposition that
    // sees the flag as true. The flag is cleared with setVisibility(false) right after the load is
    // requested.
    if (loadCriteoBeacons) {
        criteoViewModel?.loadContent(ConfiguratorPageName)
        homeScreenViewModel.setVisibility(false)
    }
    // A non-null content error from the departments view model replaces the whole home screen. The
    // run branch is reached only when remoteError is null.
    remoteError?.let {
        ErrorServiceUnavailable(errorPromptViewModel, it)
    } ?: run {
        HomeScreen(
            connectionSettingsUseCase,
            homeScreenViewModel,
            errorPromptViewModel,
            topPicksViewModel,
            bannersViewModel,
            departmentsViewModel,
            continueBrowsingViewModel,
            criteoViewModel,
            recentlyViewedViewModel
        )
    }
}

@Composable
internal fun HomeScreen(
    connectionSettingsUseCase: IConnectionSettingsUseCase,
    homeScreenViewModel: HomeScreenViewModel,
    errorPromptViewModel: ErrorPromptViewModel,
    topPicksViewModel: TopPicksViewModel,
    bannersViewModel: BannersViewModel,
    departmentsViewModel: DepartmentsViewModel,
    continueBrowsingViewModel: ContinueBrowsingViewModel,
    criteoViewModel: CriteoViewModel?,
    recentlyViewedViewModel: RecentlyViewedViewModel?,
) {
    // Reassigned on every recomposition, so the prompt view model holds the use case before any
    // error prompt is drawn.
    errorPromptViewModel.connectionSettingsUseCase = connectionSettingsUseCase
    // Starting from NONE keeps the error prompt hidden until the coordinator emits another state.
    val errorState = errorPromptViewModel.errorStateCoordinator.stateFlow
        .collectAsState(initial = ErrorState.NONE)

    val offersType by homeScreenViewModel.offersTypeFlow.collectAsState()

    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()

    // Restores the scroll offset that onScreenLifecycleEvent stored on the last pause.
    LaunchedEffect(true) {
        scrollTo(scope, scrollState, homeScreenViewModel)
    }

    // Read during composition and passed to the footer at the bottom of the column.
    val creditProviderMessage = homeScreenViewModel.getCreditProviderMessage()
    LaunchedEffect(true) {
        homeScreenViewModel.setSecureScreenState(false)
    }

    Scaffold(containerColor = white) { innerPadding ->
        Column(Modifier
            .verticalScroll(scrollState)
            .padding(innerPadding)
            .testTag(HomeWcMTestTag)) {
            // Fades the error prompt in and out inside the column. The content lambda calls the
            // returned function with the AnimatedVisibilityScope as its argument.
            AnimatedVisibility(
                visible = errorState.value != ErrorState.NONE, enter = fadeIn(), exit = fadeOut(),
                content = { HomeScreenHomeScreenClosure2x1x1(errorState, errorPromptViewModel)(this) }
            )
            TradingBanner(homeScreenViewModel)
            Spacer(Modifier.height(8.dp))
            // The icon banner is shown only when the offers type is anything other than None.
            if (offersType != OffersTypeModel.None) {
                HomeScreenIconBanner(
                    Modifier
                        .padding(16.dp, 8.dp)
                        .fillMaxWidth(), homeScreenViewModel
                )
            }
            BannersPager(bannersViewModel)
            DepartmentsCarousel(departmentsViewModel)
            ContinueBrowsingGrid(continueBrowsingViewModel)
            criteoViewModel?.let {
                CriteoCarousel(Modifier.padding(16.dp, 0.dp), it)
            }
            TopPicksCarousel(topPicksViewModel)
            recentlyViewedViewModel?.let {
                // Set on every recomposition, just before the carousel is drawn.
                it.setScreenName("HOME")
                RecentlyViewedCarousel(callBack = it)
            }
            Spacer(Modifier.height(40.dp))
            FooterTextView(message = creditProviderMessage)
        }
    }

    // Called from the composition body, so it runs on each recomposition of HomeScreen, not only
    // the first.
    homeScreenViewModel.stopStartupTrace()
    OnLifecycleEvent { owner, event ->
        onScreenLifecycleEvent(
            homeScreenViewModel,
            scrollState,
            owner,
            event
        )
    }
}

/**
 * Stores the scroll offset only on ON_PAUSE and ignores every other event. For example, if the
 * column was scrolled 1200 pixels when the screen paused, scrollPosition becomes 1200 and the next
 * scrollTo returns there.
 */
private fun onScreenLifecycleEvent(
    model: HomeScreenViewModel,
    state: ScrollState,
    owner: LifecycleOwner,
    event: Lifecycle.Event
) {
    if (event == Lifecycle.Event.ON_PAUSE) {
        model.scrollPosition = state.value
    }
}

private fun scrollTo(
    scope: CoroutineScope,
    scrollState: ScrollState,
    viewModel: HomeScreenViewModel
) {
    // The coroutine runs in the composition's remembered scope, so it is cancelled if HomeScreen
    // leaves composition before the scroll finishes.
    scope.launch(Dispatchers.Main) {
        scrollState.scrollTo(viewModel.scrollPosition)
    }
}
