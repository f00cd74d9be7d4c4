/*
 * Builds the home screen from a server-supplied list of layout identifiers, each mapped to one
 * section such as banners, carousels, offers or recommendation rows. NewHomeRoute reads the
 * loading state from NewHomeScreenViewModel and shows either a service-unavailable page or
 * NewHomeScreen. It also registers a lifecycle observer that starts the screen's refresh and
 * analytics calls. NewHomeScreen collects the view model's flows, walks the layout list in order
 * and draws each matching section inside one scrolling column, with an error prompt above it.
 * Click handlers at the end forward banner and calendar taps back to the same view model.
 */
package com.garbelio.home.amplience.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.garbelio.data.internalconfig.IRemoteError
import com.garbelio.departments.amplience.NewDepartmentsViewModel
import com.garbelio.departments.ui.continuebrowsing.ContinueBrowsingGrid
import com.garbelio.departments.ui.departments.DepartmentsCarousel
import com.garbelio.departments.viewmodel.ContinueBrowsingViewModel
import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.domain.error.ErrorState
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.domain.model.home.amplience.herocarousel.HeroCarouselData
import com.garbelio.domain.model.home.amplience.layout.LayoutItem
import com.garbelio.domain.model.home.amplience.stripbanner.EnhancedStripBannerData
import com.garbelio.domain.model.home.amplience.stripbanner.StripBannerData
import com.garbelio.domain.usecase.OffersTypeModel
import com.garbelio.domain.utils.isVeryIe
import com.garbelio.fuse.commonui.ErrorPrompt
import com.garbelio.fuse.commonui.ErrorServiceUnavailable
import com.garbelio.fuse.commonui.FooterTextView
import com.garbelio.fuse.commonui.HomeScreenIconBanner
import com.garbelio.fuse.components.EnhancedStripBanner
import com.garbelio.fuse.components.FuseNewHeroCarousel
import com.garbelio.fuse.components.FuseStripBannerComponent
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.black000000
import com.garbelio.home.amplience.viewmodel.NewHomeScreenViewModel
import com.garbelio.recentlyviewed.ui.RecentlyViewedCarousel
import com.garbelio.recentlyviewed.viewmodel.RecentlyViewedViewModel
import com.garbelio.services.config.ConfigViewModel
import com.garbelio.toppicks.ui.TopPicksCarousel
import garbelio.criteo.ui.CriteoBanner
import garbelio.criteo.ui.CriteoCarousel
import garbelio.criteo.viewmodel.CriteoViewModel

/**
 * Entry composable that picks between the failure page and the home content based on LoadingState,
 * and ties the view model to the host lifecycle.
 */
@Composable
fun NewHomeRoute(
    connectionSettingsUseCase: IConnectionSettingsUseCase,
) {
    val model: NewHomeScreenViewModel = hiltViewModel()
    val errorPromptViewModel: ErrorPromptViewModel = hiltViewModel()
    // The use case is assigned again on every recomposition; NewHomeScreen assigns the same value
    // once more, so both keep the shared error view model set up.
    errorPromptViewModel.connectionSettingsUseCase = connectionSettingsUseCase

    val state by model.observeState().collectAsState()
    // Collected here so the failure page receives the remote error value reported by the view
    // model's calendar entry flow.
    val remoteError by model.getCalendarEntryFlow().collectAsState()

    // Only FAILED replaces the home content; LOADING and LOADED both go to NewHomeScreen, which
    // uses the state to lock scrolling and to pass on to the banner components.
    if (state == LoadingState.FAILED) {
        Scaffold(
            containerColor = black000000,
        ) { padding ->
            Column(
                modifier = Modifier.padding(padding),
            ) {
                ErrorServiceUnavailable(errorPromptViewModel, remoteError as IRemoteError)
            }
        }
    } else {
        if (state == LoadingState.LOADING) {
            // Runs during composition, so it is invoked on each recomposition while the state
            // stays LOADING, before the home content is drawn.
            model.ensureDefaults()
        }
        NewHomeScreen(model, connectionSettingsUseCase, errorPromptViewModel, state)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner: if the owner changes, the old observer is removed and a new
    // one is added to the new owner's lifecycle.
    DisposableEffect(lifecycleOwner) {
        observeLifecycle(lifecycleOwner, model, this)
    }
}

/**
 * Wraps lifecycle events in an observer, attaches it to the owner and returns the dispose result
 * for the effect. The scope parameter is accepted but not used in the body.
 */
private fun observeLifecycle(
    lifecycleOwner: LifecycleOwner,
    model: NewHomeScreenViewModel,
    disposableEffectScope: androidx.compose.runtime.DisposableEffectScope,
): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, event ->
        onLifecycleEvent(model, lifecycleOwner, event)
    }
    // A lifecycle registry brings a newly added observer up to the current state, so an owner that
    // is already created still delivers ON_CREATE here right after the observer is added.
    lifecycleOwner.lifecycle.addObserver(observer)
    // removes the observer again when the effect leaves the composition
    return NewHomeScreenNewHomeRouteLambdaLambdaInlinedOnDisposeClosure3x2x1(lifecycleOwner, observer)
}

/**
 * Acts only on ON_CREATE and ignores all other events. Because of the replay on registration, this
 * runs once each time the effect attaches.
 */
private fun onLifecycleEvent(
    model: NewHomeScreenViewModel,
    lifecycleOwner: LifecycleOwner,
    event: Lifecycle.Event,
) {
    val canEdit = false
    if (event == Lifecycle.Event.ON_CREATE) {
        model.refreshContent(false)
        // Always passes false, since canEdit is a fixed local value.
        model.setSecureScreenState(canEdit)
        model.sendHomeScreenEvent()
        model.showSearchToolbar()
    }
}

/**
 * Renders the error prompt and the scrollable list of sections. The state defaults to LOADED, so
 * callers that omit it get a scrollable screen.
 */
@Composable
fun NewHomeScreen(
    viewModel: NewHomeScreenViewModel,
    connectionSettingsUseCase: IConnectionSettingsUseCase,
    errorPromptViewModel: ErrorPromptViewModel,
    state: LoadingState = LoadingState.LOADED
) {
    val scrollState = rememberScrollState()
    val stateLoading = state
    val searchTerm by viewModel.getSearchTermFlow().collectAsState()
    val layoutItems by viewModel.getLayoutItemsFlow().collectAsState()

    // Fetched once per screen and used only by the departments carousel branch.
    val newDepartmentsViewModel: NewDepartmentsViewModel = hiltViewModel()
    val lcx = LocalContext.current

    errorPromptViewModel.connectionSettingsUseCase = connectionSettingsUseCase

    // The initial value is NONE, so the prompt stays hidden until the coordinator emits a
    // different state.
    val errorState by errorPromptViewModel.errorStateCoordinator.stateFlow.collectAsState(ErrorState.NONE)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(black000000)
            .testTag("home_screen"),
    ) {
        // Fades the prompt in whenever the error state is not NONE and fades it out when it
        // returns to NONE; the home sections stay below it either way.
        AnimatedVisibility(
            visible = errorState != ErrorState.NONE,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            ErrorPrompt(errorState, errorPromptViewModel)
        }
        // The inner column fills the rest of the screen. Scrolling is enabled only when the state
        // is LOADED, so the content cannot be scrolled while it is LOADING.
        Column(
            modifier = Modifier
                .background(black000000)
                .fillMaxSize()
                .verticalScroll(scrollState, enabled = stateLoading == LoadingState.LOADED),
            verticalArrangement = Arrangement.Top,
        ) {
            // The order of layoutItems sets the on-screen order of the sections. A value that
            // matches no branch draws nothing, and a repeated value draws its section again.
            layoutItems.forEach {
                when (it) {
                    // Each banner branch collects its own flow, and a null value from the flow
                    // leaves that slot empty.
                    LayoutItem.STRIP_BANNER_1.value -> {
                        val promo by viewModel.getStripBannerFlow().collectAsState()
                        promo?.let { data ->
                            FuseStripBannerComponent(
                                modifier = Modifier.padding(bottom = 32.dp),
                                data = data,
                                viewModel = viewModel,
                                state = stateLoading,
                            )
                        }
                    }

                    LayoutItem.STRIP_BANNER_2.value -> {
                        val banner by viewModel.getStripBanner2Flow().collectAsState()
                        banner?.let { data ->
                            FuseStripBannerComponent(
                                modifier = Modifier.padding(bottom = 32.dp),
                                data = data,
                                viewModel = viewModel,
                                state = stateLoading,
                            )
                        }
                    }

                    // Both enhanced strip banners send their data to the view model's
                    // onStripBannerClicked, each through its own helper below.
                    LayoutItem.ENHANCED_STRIP_BANNER_1.value -> {
                        val banner by viewModel.getEnhancedStripBannerFlow().collectAsState()
                        banner?.let { data ->
                            EnhancedStripBanner(
                                modifier = Modifier.padding(bottom = 32.dp),
                                data = data,
                                onClick = { onStripBanner1Clicked(viewModel, data) },
                                state = stateLoading,
                            )
                        }
                    }

                    LayoutItem.ENHANCED_STRIP_BANNER_2.value -> {
                        val banner by viewModel.getEnhancedStripBanner2Flow().collectAsState()
                        banner?.let { data ->
                            EnhancedStripBanner(
                                modifier = Modifier.padding(bottom = 32.dp),
                                data = data,
                                onClick = { onStripBanner2Clicked(viewModel, data) },
                                state = stateLoading,
                            )
                        }
                    }

                    // The hero carousel receives the whole view model, presumably for its own
                    // callbacks, together with the loading state.
                    LayoutItem.HERO_CAROUSEL.value -> {
                        val banner by viewModel.getHeroCarouselFlow()
                            .collectAsState()
                        banner?.let { data ->
                            FuseNewHeroCarousel(
                                viewModel = viewModel,
                                content = data,
                                state = stateLoading,
                            )
                        }
                    }

                    LayoutItem.TOP_PICKS.value -> {
                        // Reads the current products value directly instead of collecting it as
                        // state. A null list and an empty list both skip the carousel.
                        val products = viewModel.products.value
                        if (!products.isNullOrEmpty()) {
                            TopPicksCarousel(callBack = viewModel, topPadding = 0, bottomPadding = 32)
                        }
                    }

                    LayoutItem.OFFERS.value -> {
                        val offersType by viewModel.observeOffersType().collectAsState()
                        // OffersTypeModel.None hides the icon banner; any other offers type shows
                        // it with 16 dp side padding.
                        if (offersType != OffersTypeModel.None) {
                            HomeScreenIconBanner(
                                modifier = Modifier
                                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 32.dp)
                                    .fillMaxWidth(),
                                viewModel = viewModel,
                            )
                        }
                    }

                    LayoutItem.DEPARTMENTS.value -> {
                        // The two positional numbers are the top and bottom padding, 0 and 32,
                        // matching the other carousels.
                        DepartmentsCarousel(callback = newDepartmentsViewModel, 0, 32)
                    }

                    LayoutItem.RECENTLY_VIEWED.value -> {
                        val configViewModel = hiltViewModel<ConfigViewModel>()
                        // This local viewModel shadows the screen's view model inside this branch.
                        // When the "home_screen_recently_viewed" flag is false, no view model is
                        // created and nothing is drawn.
                        val viewModel = if (configViewModel.getBooleanConfig("home_screen_recently_viewed")) {
                            hiltViewModel<RecentlyViewedViewModel>()
                        } else {
                            null
                        }
                        viewModel?.let {
                            it.setScreenName("HOME") // Set home screen name
                            RecentlyViewedCarousel(
                                callBack = viewModel,
                                topPadding = 0,
                                bottomPadding = 32
                            )
                        }
                    }

                    LayoutItem.FEATURED_PRODUCTS.value -> {
                        val viewModel = if (!isVeryIe()) {
                            // The key keeps this CriteoViewModel separate from the one in the
                            // CRITEO_BANNER branch, so the two rows do not share loaded content.
                            hiltViewModel<CriteoViewModel>(key = LayoutItem.FEATURED_PRODUCTS.value)
                        } else {
                            null
                        }
                        viewModel?.let {
                            // When the visible flag is true, the branch loads the "homepage_1"
                            // recommendations and then clears the flag. This way a single true
                            // value triggers one load, not one load per recomposition.
                            if (viewModel.visibleFlow.collectAsState().value) {
                                viewModel.loadContent(
                                    recs = "homepage_1",
                                )
                                viewModel.setVisible(false)
                            }
                            // The carousel is drawn whenever the view model exists, whether or not
                            // a load was started in this pass.
                            CriteoCarousel(
                                Modifier.padding(horizontal = 16.dp),
                                viewModel,
                                0,
                                32
                            )
                        }
                    }

                    LayoutItem.CONTINUED_BROWSING.value -> {
                        val viewModel = hiltViewModel<ContinueBrowsingViewModel>()
                        ContinueBrowsingGrid(callback = viewModel, 0, 32)
                    }

                    // The calendar section reuses the enhanced strip banner, with a click handler
                    // that opens the calendar list.
                    LayoutItem.CALENDAR.value -> {
                        val banner by viewModel.getCalendarFlow()
                            .collectAsState()
                        // Runs on every composition of this branch, with the context captured as
                        // lcx at the top of the screen.
                        viewModel.calendarEntryPointComposedCallback(lcx)
                        banner?.let { data ->
                            EnhancedStripBanner(
                                modifier = Modifier.padding(bottom = 32.dp),
                                data = data,
                                onClick = { onCalendarClicked(viewModel) },
                                state = stateLoading,
                            )
                        }
                    }

                    LayoutItem.CRITEO_BANNER.value -> {
                        val configViewModel = hiltViewModel<ConfigViewModel>()
                        // Requires both that isVeryIe() is false and that the
                        // "homescreen_criteo_display_banner" flag is true; otherwise the banner
                        // slot stays empty.
                        val viewModel =
                            if (!isVeryIe() && configViewModel.getBooleanConfig("homescreen_criteo_display_banner")) {
                                hiltViewModel<CriteoViewModel>(key = LayoutItem.CRITEO_BANNER.value)
                            } else {
                                null
                            }
                        viewModel?.let {
                            // A constant key runs the load once while this branch stays in the
                            // composition. If the branch leaves the composition and comes back,
                            // the load runs again.
                            LaunchedEffect(key1 = true) {
                                viewModel.loadContent(
                                    recs = "homepage_2",
                                    isBanner = true,
                                )
                            }
                            CriteoBanner(
                                modifier = Modifier.padding(bottom = 32.dp),
                                viewModel = viewModel
                            )
                        }
                    }
                }
            }
            // search term shown at the bottom
            FooterTextView(message = searchTerm)
        }
    }
    // Called at the end of every composition of NewHomeScreen, not only the first one.
    viewModel.stopStartupTrace()
}

/**
 * Forwards the first enhanced strip banner's tap to the view model.
 */
private fun onStripBanner1Clicked(
    model: NewHomeScreenViewModel,
    data: com.garbelio.domain.model.home.amplience.stripbanner.EnhancedStripBannerData,
) {
    model.onStripBannerClicked(data)
}

/**
 * Does the same forwarding as the first banner's helper; the two differ only in which banner calls
 * them.
 */
private fun onStripBanner2Clicked(
    model: NewHomeScreenViewModel,
    data: com.garbelio.domain.model.home.amplience.stripbanner.EnhancedStripBannerData,
) {
    model.onStripBannerClicked(data)
}

/**
 * Opens the calendar list through the view model.
 */
private fun onCalendarClicked(model: NewHomeScreenViewModel) {
    model.navigateToCalendarList()
}
