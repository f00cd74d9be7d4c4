/*
 * Renders a sign-in step where the user picks one account from a list and confirms it with a Next
 * button. The chosen account and an error flag live in remembered MutableState, read and written
 * through the getter and setter helpers at the end, which the closure class in the companion file
 * also uses. On entry the view model is told once that another account is being signed in, and
 * both toolbar icons dismiss the screen. Next shows an inline error when nothing is chosen;
 * otherwise it sends the account to onAccountSelected, and an Error view state re-sends that same
 * account on retry.
 */
package com.garbelio.login.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.domain.model.account.AccountOption
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.errors.handler.HandleSignInStatus
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.FuseToolbar
import com.garbelio.fuse.components.viewmodels.ToolbarViewModel
import com.garbelio.fuse.theme.black000000
import com.garbelio.login.R
import com.garbelio.login.viewmodel.ISignInMultiAccountScreen
import com.garbelio.login.viewmodel.SignInViewState

private val sampleAccounts = listOf(
    AccountOption(
        "123",
        "Profile",
        "Name",
        "Very",
        "Friday"
    )
)

@Composable
fun SignInMultiAccountScreen(
    viewModel: ISignInMultiAccountScreen,
    viewState: SignInViewState,
    list: List<AccountOption>
) {
    // Kept across recompositions so the list keeps its scroll position while selection or view
    // state changes.
    val listState = rememberLazyListState()
    // Null means no account is chosen. Because it uses remember and not rememberSaveable, the
    // choice is lost on configuration change.
    val selectedAccount: MutableState<AccountOption?> = remember {
        mutableStateOf(null)
    }

    // Set by the Next button's click and cleared by the closure class in the companion file when
    // an account is tapped.
    val showError = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }

    // The key is a constant, so the effect runs once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(key1 = true) {
        viewModel.onSignInAnotherAccount()
    }

    Scaffold(
        topBar = {
            FuseToolbar(
                toolbarState = ToolbarState(
                    endIcon = ToolbarEndIcon.CANCEL,
                    startIcon = ToolbarStartIcon.BACK_ARROW,
                    endActionCallBack = { viewModel.onDismiss() },
                    startActionCallBack = { viewModel.onDismiss() }
                ),
                toolbarViewModel = hiltViewModel<ToolbarViewModel>()
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = Color.White
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
                .padding(innerPadding),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            FuseText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp)
                    .testTag("sign_in_multi_acc_message"),
                text = stringResource(R.string.sign_in_multi_acc_message)
            )
            // Double padding insets the divider by 12 dp on the right and 20 dp on the left.
            Divider(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .padding(start = 8.dp),
                color = black000000,
                thickness = 1.dp
            )
            LazyColumn(
                modifier = Modifier
                    .testTag("sign_in_multi_acc_list"),
                contentPadding = PaddingValues(horizontal = 12.dp),
                verticalArrangement = Arrangement.Center,
                state = listState
            ) {
                // Arguments are positional: count, a null key so rows are identified by index, a
                // contentType, then the row content built from list, selectedAccount and
                // showError.
                items(
                    list.size,
                    null,
                    SignInMultiAccountScreenSignInMultiAccountScreenInvokeLambdaLambdaLambdaInlinedItemsDefaultClosure4x15x7x6x3(
                        SignInMultiAccountScreenSignInMultiAccountScreenInvokeLambdaLambdaLambdaInlinedItemsDefaultClosure4x15x7x6x1,
                        list
                    ),
                    { index -> SignInMultiAccountScreenSignInMultiAccountScreenInvokeLambdaLambdaLambdaInlinedItemsDefaultClosure4x15x7x6x4(
                        list,
                        selectedAccount,
                        showError
                    )(this, index) }
                )
            }
            // Disabled only while the state is Loading, so taps during an Error state still go
            // through.
            FuseButton(modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .testTag("sign_in_multi_acc_next_button"),
                buttonType = FuseButton.PRIMARY,
                buttonText = stringResource(R.string.sign_in_multi_acc_next),
                enabled = viewState != SignInViewState.Loading,
                onClick = {
                    setShowError(showError, getSelectedAccount(selectedAccount) == null)
                    getSelectedAccount(selectedAccount)?.let {
                        // Reached only with a selection, so no row and no error means
                        // onAccountSelected is called once.
                        viewModel.onAccountSelected(it)
                    }
                })
            // Reading the state here makes the error text appear or vanish on the next
            // recomposition after the flag changes.
            if (getShowError(showError)) {
                FuseText(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                        .align(Alignment.CenterHorizontally)
                        .testTag("sign_in_account_error_text"),
                    text = stringResource(R.string.sign_in_account_error),
                    color = Color.Red
                )
            }
            if (viewState is SignInViewState.Error) {
                // Remembered only while this branch is composed; leaving the Error state drops it,
                // so a later error starts from true again.
                val shouldShowToast = remember { mutableStateOf(true) }
                HandleSignInStatus(viewState.status, shouldShowToast, snackbarHostState) {
                    // The retry re-sends whatever is selected at that moment and does nothing if
                    // the selection was cleared.
                    getSelectedAccount(selectedAccount)?.let {
                        viewModel.onAccountSelected(it)
                    }
                }
            }
        }
    }
}

/**
 * Reading value during composition subscribes the caller, so state changes trigger recomposition.
 */
internal fun getSelectedAccount(state: MutableState<AccountOption?>): AccountOption? = state.value

internal fun setSelectedAccount(state: MutableState<AccountOption?>, option: AccountOption?) {
    state.value = option
}

internal fun getShowError(state: MutableState<Boolean>): Boolean = state.value

internal fun setShowError(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
