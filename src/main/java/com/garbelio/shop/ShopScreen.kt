/*
 * Renders the Shop tab inside a white Scaffold. It watches two separate error sources: the shared
 * error prompt state, shown as an animated banner, and the screen's content error, which replaces
 * the departments list with its message and a button that goes back to main. When it first enters
 * composition, it calls onSearchClicked on the screen view model.
 */
package com.garbelio.shop

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garbelio.departments.ui.departments.DepartmentsList
import com.garbelio.departments.viewmodel.IDepartmentsInteractionInterface
import com.garbelio.departments.viewmodel.IShopInteractionInterface
import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.domain.error.ErrorState
import com.garbelio.fuse.commonui.ErrorPrompt
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.white

/**
 * The Shop tab: the toolbar's search bar, the error prompt and the departments list; a service error
 * (contentError) replaces the list with its message and a way back to the home tab.
 */
@Composable
fun ShopScreen(
    screenViewModel: IShopInteractionInterface,
    drawerViewModel: IDepartmentsInteractionInterface,
    errorPromptViewModel: ErrorPromptViewModel
) {
    // NONE is used until the coordinator's flow emits, so no prompt is shown at first.
    val errorState by errorPromptViewModel.errorStateCoordinator.stateFlow
        .collectAsState(initial = ErrorState.NONE)
    val contentError by screenViewModel.contentError.collectAsState()

    // A constant key runs the effect once when the screen enters composition, and not again on
    // recomposition.
    LaunchedEffect(true) {
        screenViewModel.onSearchClicked()
    }

    Scaffold(containerColor = white) { innerPadding ->
        Column(Modifier.padding(innerPadding)) {
            AnimatedVisibility(visible = errorState != ErrorState.NONE) {
                ErrorPrompt(errorState, errorPromptViewModel)
            }
            // The let block ends with the button call, which returns Unit and never null, so the
            // departments list is drawn only when contentError is null.
            contentError?.let { error ->
                FuseText(modifier = Modifier.padding(16.dp), text = error.errorMessage)
                // The button's label and message come from the error object itself.
                FuseButton(
                    modifier = Modifier.padding(16.dp),
                    onClick = { screenViewModel.navigateToMain() },
                    buttonText = error.errorButtonLabel,
                    buttonType = FuseButton.PRIMARY
                )
            } ?: DepartmentsList(drawerViewModel)
        }
    }
}
