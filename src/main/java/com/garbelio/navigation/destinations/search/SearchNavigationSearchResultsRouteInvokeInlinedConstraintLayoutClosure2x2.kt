/*
 * Renders the search results route body inside a ConstraintLayout, using two loading states from
 * the results view model. Page-level loading decides whether the results screen is composed at
 * all. General loading toggles a progress spinner between Visible and Gone. Both children are
 * pinned to all four parent edges, so the spinner overlaps the results.
 */
package com.garbelio.navigation.destinations.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Visibility

import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.fuse.components.CircularIndeterminateProgressBar
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.save.viewmodel.SflProductViewModel
import com.garbelio.search.search.ui.SearchResultsScreen
import com.garbelio.search.search.viewmodel.SearchResultsViewModel

class SearchNavigationSearchResultsRouteInvokeInlinedConstraintLayoutClosure2x2(
    private val viewModel: SearchResultsViewModel,
    private val connectionSettings: IConnectionSettingsUseCase,
    private val sflViewModel: SflProductViewModel
) : @Composable (ConstraintLayoutScope) -> Unit {

    @Composable
    override operator fun invoke(layoutScope: ConstraintLayoutScope) {
        with(layoutScope) {
            // collectAsState subscribes to both flows, so any emission recomposes this block with
            // the new values.
            val loadingStateHolder: State<LoadingState> = viewModel.loadingState.collectAsState()
            val totalResultLoadingState: State<LoadingState> = viewModel.pageLoadingState.collectAsState()
            val loadingState: LoadingState = loadingStateHolder.value
            val (progressBar, container) = createRefs()
            // This check uses pageLoadingState, not loadingState. While it is LOADING, the results
            // screen leaves composition and loses its remembered state. Any other value composes
            // it again.
            if (totalResultLoadingState.value != LoadingState.LOADING) {
                val modifier: Modifier = Modifier.constrainAs(container, SearchNavigationSearchResultsRouteClosure2x1x1x1)
                SearchResultsScreen(
                    modifier,
                    viewModel,
                    connectionSettings,
                    sflViewModel
                )
            }
            val baseColor: Color = colorVeryDE007B
            // Keyed on loadingState, so the constraint block is rebuilt with a new visibility only
            // when that state changes.
            val progressBlock = remember(loadingState) {
                fun ConstrainScope.() {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    this.visibility = if (loadingState == LoadingState.LOADING) Visibility.Visible else Visibility.Gone
                }
            }
            // The spinner is composed in every state. Visibility Gone hides it instead of removing
            // it from composition.
            CircularIndeterminateProgressBar(
                true,
                baseColor,
                Modifier.constrainAs(progressBar, progressBlock)
            )
        }
    }
}
