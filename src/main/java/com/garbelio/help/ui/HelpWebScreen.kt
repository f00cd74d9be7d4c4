/*
 * Shows help web content in a full-screen modal and registers it as a navigation destination.
 * HelpModalWebScreen gets a Hilt-scoped HelpWebViewModel and hands it the consent use case and
 * biometrics authenticator. It then observes the title, toolbar state and loading state, and
 * renders a toolbar above a TVGWebView backed by the same view model. helpModalWebGraph maps the
 * route with an optional help_web_link argument to this screen.
 */
package com.garbelio.help.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.components.FuseToolbar
import com.garbelio.fuse.components.viewmodels.ToolbarViewModel
import com.garbelio.fuse.utils.getSlideInFromRight
import com.garbelio.fuse.utils.getSlideOutToRight
import com.garbelio.help.viewmodel.HelpWebViewModel
import com.garbelio.webview.ui.TVGWebView

@Composable
fun HelpModalWebScreen(
    requestUserConsentUseCase: IRequestUserConsentUseCase,
    biometrics: IBiometricsAuthenticator
) {

    val viewModel: HelpWebViewModel = hiltViewModel()
    // These setters run on every recomposition, so the view model always holds the instances most
    // recently passed in by the caller.
    viewModel.requestConsentUseCase = requestUserConsentUseCase
    viewModel.setBiometricsAuthenticator(biometrics)

    // The empty-string initial value keeps the title non-null before the LiveData first emits.
    val title = viewModel.getTitleData().observeAsState("")
    val toolbarState = viewModel.getToolbarState().observeAsState()
    val isLoading = viewModel.getLoadingStateFlow().collectAsState()

    // The close and no-start-icon defaults are used until the toolbar LiveData emits a non-null
    // state, which then replaces both icons.
    var endIcon = ToolbarEndIcon.CLOSE
    var startIcon = ToolbarStartIcon.NONE
    toolbarState.value?.let {
        endIcon = it.toolbarEndIcon
        startIcon = it.toolbarStartIcon
    }

    // The end action dismisses the keyboard before calling onBackRequested(true), while the start
    // action only calls onBackRequested(false); the boolean lets the view model tell a close from
    // a back press.
    Scaffold(topBar = {
        val toolbarViewModel: ToolbarViewModel = hiltViewModel()
        FuseToolbar(
            modifier = Modifier.testTag("modal_toolbar"),
            toolbarState = ToolbarState(
                endIcon = endIcon,
                title = title.value,
                startActionCallBack = { viewModel.onBackRequested(false) },
                endActionCallBack = {
                    viewModel.dismissKeyboard()
                    viewModel.onBackRequested(true)
                },
                startIcon = startIcon,
            ),
            toolbarViewModel
        )
    }, containerColor = Color.White, content = { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding), contentAlignment = Alignment.Center) {
            // The view model itself is passed as the web view's controller, and the current
            // loading flag is re-read on each recomposition.
            TVGWebView(
                viewModel,
                isLoading.value,
                10.dp
            )
        }
    })
}

fun NavGraphBuilder.helpModalWebGraph(
    requestUserConsentUseCase: IRequestUserConsentUseCase,
    biometrics: IBiometricsAuthenticator
) {
    // The argument is an optional query parameter, so navigating to plain "help_web_screen" gives
    // help_web_link the default empty string.
    composable(
        "help_web_screen?help_web_link={help_web_link}",
        arguments = listOf(navArgument("help_web_link") {
            defaultValue = ""
            type = NavType.StringType
        }),
        enterTransition = { getSlideInFromRight() },
        exitTransition = { getSlideOutToRight() },
        popExitTransition = { getSlideOutToRight() }
    ) {
        // The back stack entry is not read here, so this block never passes help_web_link on
        // directly.
        HelpModalWebScreen(requestUserConsentUseCase, biometrics)
    }
}
