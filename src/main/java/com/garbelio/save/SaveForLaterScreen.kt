/*
 * Shows the save-for-later web view, passing it the view model and the current loading flag. A
 * one-time effect sets the toolbar title and may step back.
 */
package com.garbelio.save

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.save.viewmodel.SaveForLaterViewModel
import com.garbelio.webview.ui.TVGWebView

@Composable
fun SaveForLaterScreen(viewModel: SaveForLaterViewModel) {
    val isLoading = viewModel.getLoadingStateFlow().collectAsState()
    val context = LocalContext.current
    // The key is a constant, so this runs once when the screen enters composition and not on each
    // recomposition.
    LaunchedEffect(true) {
        viewModel.setToolbarState(
            ToolbarState(title = context.resources.getString(R.string.save_for_later_title)))
        if (viewModel.canNavigateBack()) {
            viewModel.goBack()
        }
    }
    Column {
        TVGWebView(viewModel = viewModel, loading = isLoading.value)
    }
}
