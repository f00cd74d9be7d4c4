/*
 * Shows the basket web view with the view model's loading state, steps back once on first
 * composition when the view model allows it, and reports resume and pause to the view model as
 * focus.
 */
package com.garbelio.basket

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.garbelio.basket.viewmodel.BasketViewModel
import com.garbelio.domain.utils.OnLifecycleEvent
import com.garbelio.webview.ui.TVGWebView

@Composable
fun BasketScreen(viewModel: BasketViewModel) {
    val loadingState = viewModel.getLoadingStateFlow().collectAsState()
    // The constant key makes this effect run once when the screen enters composition, not again on
    // recomposition.
    LaunchedEffect(true) {
        if (viewModel.canNavigateBack()) {
            viewModel.goBack()
        }
    }
    OnLifecycleEvent { _: LifecycleOwner, event: Lifecycle.Event ->
        when (event) {
            // Focus set here decides whether the view model turns a session timeout into a login
            // redirect.
            Lifecycle.Event.ON_RESUME -> viewModel.setFocused(true)
            Lifecycle.Event.ON_PAUSE -> viewModel.setFocused(false)
            else -> Unit
        }
    }
    Column(modifier = Modifier) {
        TVGWebView(
            viewModel = viewModel,
            loading = loadingState.value
        )
    }
}
