package com.garbelio.navigation.destinations.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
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
    private val layoutScope: ConstraintLayoutScope,
    private val key: Int,
    private val onLayoutChanged: () -> Unit,
    private val viewModel: SearchResultsViewModel,
    private val connectionSettings: IConnectionSettingsUseCase,
    private val sflViewModel: SflProductViewModel
) : (Composer, Int) -> Unit {

    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0b1011) != 2 || !composer.skipping) {
            val helpersHash: Int = layoutScope.helpersHashCode
            layoutScope.reset()
            composer.startReplaceGroup(1926203829)
            with(layoutScope) {
                val loadingStateHolder: State<LoadingState> = collectAsState(this@SearchNavigationSearchResultsRouteInvokeInlinedConstraintLayoutClosure2x2.viewModel.getLoadingStateFlow(), null, composer, 0, 1)
                val totalResultLoadingState: State<LoadingState> = collectAsState(this@SearchNavigationSearchResultsRouteInvokeInlinedConstraintLayoutClosure2x2.viewModel.getPageLoadingStateFlow(), null, composer, 0, 1)
                val loadingState: LoadingState = loadingStateHolder.value
                val (progressBar, container) = createRefs()
                composer.startReplaceGroup(-1323329778)
                if (totalResultLoadingState.value != LoadingState.LOADING) {
                    composer.startReplaceGroup(-1323324776)
                    var containerConstraints: Any? = composer.rememberedValue()
                    if (containerConstraints === Composer.Empty) {
                        containerConstraints = SearchNavigationSearchResultsRouteClosure2x1x1x1
                        composer.updateRememberedValue(containerConstraints)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val containerBlock = containerConstraints as ConstrainScope.() -> Unit
                    composer.endReplaceGroup()
                    val modifier: Modifier = Modifier.constrainAs(container, containerBlock)
                    SearchResultsScreen(
                        modifier,
                        this@SearchNavigationSearchResultsRouteInvokeInlinedConstraintLayoutClosure2x2.viewModel,
                        this@SearchNavigationSearchResultsRouteInvokeInlinedConstraintLayoutClosure2x2.connectionSettings,
                        this@SearchNavigationSearchResultsRouteInvokeInlinedConstraintLayoutClosure2x2.sflViewModel,
                        composer,
                        (SflProductViewModel.`$stable` shl 9) or (SearchResultsViewModel.DEFAULT_PAGE_SIZE shl 3),
                        0
                    )
                }
                composer.endReplaceGroup()
                val baseColor: Color = colorVeryDE007B
                composer.startReplaceGroup(-1323305767)
                val loadingStateChanged: Boolean = composer.changed(loadingState)
                var progressConstraints: Any? = composer.rememberedValue()
                if (loadingStateChanged || progressConstraints === Composer.Empty) {
                    progressConstraints = fun ConstrainScope.() {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        this.visibility = if (loadingState == LoadingState.LOADING) Visibility.Visible else Visibility.Gone
                    }
                    composer.updateRememberedValue(progressConstraints)
                }
                @Suppress("UNCHECKED_CAST")
                val progressBlock = progressConstraints as ConstrainScope.() -> Unit
                composer.endReplaceGroup()
                CircularIndeterminateProgressBar(
                    true,
                    baseColor,
                    Modifier.constrainAs(progressBar, progressBlock),
                    composer,
                    0b0110
                )
            }
            composer.endReplaceGroup()
            if (layoutScope.helpersHashCode != helpersHash) {
                this.onLayoutChanged()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
