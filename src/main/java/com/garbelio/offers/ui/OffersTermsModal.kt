/*
 * Shows the offer terms text in a full-height modal bottom sheet while the view model's expanded
 * flag is true, and closes it by writing false back to that flag. The flag is collected as Compose
 * state, so the sheet appears and disappears through recomposition rather than through calls on
 * the sheet state. Swiping or tapping outside the sheet, the toolbar close icon and the bottom
 * button all go through one local dismiss function, so every way out clears the same flag.
 */
package com.garbelio.offers.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.FuseToolbar
import com.garbelio.fuse.components.viewmodels.ToolbarViewModel
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.white
import com.garbelio.offers.R
import com.garbelio.offers.viewmodel.OffersDetailScreenViewModel

/**
 * The opt-in is required because ModalBottomSheet and rememberModalBottomSheetState are
 * experimental Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun OffersTermsModalLayout(terms: String, viewModel: OffersDetailScreenViewModel) {

    // collectAsState without an initial value only compiles for a StateFlow, so getExpanded must
    // expose one; each new value triggers recomposition.
    val expanded by viewModel.getExpanded().collectAsState()

    // When the flag is false nothing is composed, so the sheet state below is dropped and a fresh
    // one is created on the next open.
    if (expanded) {
        // Kept as a local function so it can be passed as ::dismiss to both the toolbar and the
        // button, as well as called from onDismissRequest.
        fun dismiss() {
            viewModel.setExpanded(false)
        }

        // skipPartiallyExpanded = true opens the sheet straight to full height, with no
        // half-height stop while dragging.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val sheetColor = white

        ModalBottomSheet(
            onDismissRequest = { dismiss() }, sheetState = sheetState, containerColor = sheetColor
        ) {
            // The toolbar sits in the Scaffold's topBar, so it stays fixed while only the content
            // column below scrolls.
            Scaffold(modifier = Modifier.fillMaxHeight(),
                topBar = {
                    FuseToolbar(
                        toolbarViewModel = hiltViewModel<ToolbarViewModel>(),
                        toolbarState = ToolbarState(
                            endIcon = ToolbarEndIcon.CLOSE,
                            title = stringResource(id = R.string.offers_terms_title),
                            titleColor = black000000,
                            endActionCallBack = ::dismiss
                        )
                    )
                },
                containerColor = white,
                content = { paddingValues ->

                    Surface(
                        modifier = Modifier.padding(paddingValues),
                        color = white,
                        content = {
                            Column(
                                modifier = Modifier
                                    .padding(16.dp)
                                    .verticalScroll(rememberScrollState())
                                    .fillMaxHeight(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The terms string is shown as given, with no truncation, so long
                                // terms rely on the column's vertical scroll.
                                FuseText(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = terms,
                                    color = black000000
                                )
                                // The button sits inside the scrolling column after the text, so
                                // with long terms it is only reached by scrolling to the end.
                                FuseButton(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 32.dp),
                                    onClick = ::dismiss,
                                    buttonText = stringResource(id = R.string.offers_terms_close_button),
                                    buttonType = FuseButton.TERTIARY
                                )
                            }
                        }
                    )
                }
            )
        }
    }
}
