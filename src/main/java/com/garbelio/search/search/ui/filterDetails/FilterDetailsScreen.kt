/*
 * Builds the filter details screen. SearchFilterDetailsScreen collects the details state, a
 * filters-changed flag and an error state, then lays out a Scaffold with FilterTopBar on top and a
 * ConstraintLayout body that receives those values together with both view models. The back arrow
 * calls viewModel.back() and the action slot is built from a callback that calls closeModal().
 * FilterTopBar draws a white, elevated app bar with a single-line bold title. The error view model
 * is given the connection settings use case before its error flow is collected.
 */
package com.garbelio.search.search.ui.filterDetails

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel

import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.domain.error.ErrorState
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.white
import com.garbelio.fuse.theme.black000000
import com.garbelio.search.search.viewmodel.ISearchFilterDetailsInterface

@Suppress("NAME_SHADOWING")
@Composable
fun SearchFilterDetailsScreen(
    viewModel: ISearchFilterDetailsInterface,
    connectionSettingsUseCase: IConnectionSettingsUseCase
) {
    // Reading .value subscribes this composable to detailsState, so it recomposes on each emission
    // and the title shows the latest name.
    val filterDetailsState = viewModel.detailsState.collectAsState().value
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so
    // recompositions reuse the same error view model.
    val errorViewModel: ErrorPromptViewModel = hiltViewModel()
    // This assignment runs on every recomposition, but it always writes the same use case passed
    // into this screen.
    errorViewModel.connectionSettingsUseCase = connectionSettingsUseCase
    // This is kept as a State object rather than a value, so the body content reads it itself; it
    // is ErrorState.NONE until the flow first emits.
    val errorState = errorViewModel.errorStateCoordinator.stateFlow
        .collectAsState(initial = ErrorState.NONE)

    // This is false until filtersChanged first emits, and it is also passed to the body as a
    // State.
    val filtersChanged = viewModel.filtersChanged.collectAsState(initial = false)

    Scaffold(modifier = Modifier.fillMaxSize(),
        topBar = {
            FilterTopBar(
                modifier = Modifier.semantics { traversalIndex = 1f },
                icon = ToolbarStartIcon.BACK_ARROW,
                title = filterDetailsState.name,
                onNavigate = {
                    viewModel.back()
                },
                onAction = {
                    viewModel.closeModal()
                }
            )
        },
        containerColor = white) { innerPadding ->
        ConstraintLayout(modifier = Modifier
            .padding(innerPadding).fillMaxSize(),
            content = { FilterDetailsScreenSearchFilterDetailsScreenInvokeInlinedConstraintLayoutClosure2x2(
                filtersChanged,
                errorState,
                viewModel,
                errorViewModel,
                filterDetailsState
            )(this) })
    }
}

/**
 * The opt-in is required because TopAppBar and TopAppBarDefaults are experimental in Material3.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun FilterTopBar(
        modifier: Modifier = Modifier,
        icon: ToolbarStartIcon = ToolbarStartIcon.NONE,
        title: String,
        onNavigate: () -> Unit = {},
        onAction: () -> Unit = {}
) {
    // The 6dp shadow comes from this Surface, not the app bar. The Surface and the bar inside it
    // share the white color, so only the shadow separates the bar from the content.
    Surface(modifier = modifier.fillMaxWidth().wrapContentHeight(),
            color = white,
            shadowElevation = 6.dp) {
        // All three content colors are black on a white container, and the 8dp end padding keeps
        // the action slot away from the screen edge.
        TopAppBar(
                colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = white,
                        navigationIconContentColor = black000000,
                        titleContentColor = black000000,
                        actionIconContentColor = black000000
                ),
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 8.dp),
                title = {
                    FuseText(
                            modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 4.dp)
                                    .semantics { traversalIndex = 1f },
                            text = title,
                            color = black000000,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                    )
                },
                navigationIcon = {
                    if (icon != ToolbarStartIcon.NONE) {
                        // No button is emitted when the icon is NONE, so onNavigate cannot fire
                        // then. This button's traversalIndex of 2 is higher than the title's 1,
                        // which orders it after the title where accessibility traversal compares
                        // the two.
                        IconButton(onClick = {
                            onNavigate()
                        }, modifier = Modifier.semantics { traversalIndex = 2f }, content = ComposableSingletonsFilterDetailsScreen.backIconLambda)
                    }
                },
                actions = { FilterDetailsScreenFilterTopBarClosure3x3(onAction)(this) }
        )
    }
}
