/*
 * Shows a date-of-birth step of sign-in, with day, month and year dropdowns that write into one
 * shared Calendar, which the Next button or a retry hands to viewModel.setDateOfBirth. Each
 * dropdown change first updates its local field and the Calendar, then calls
 * viewModel.onDobSubmit. The supplied viewState decides what is drawn: a validation error shows
 * red text, a ServiceException shows an alert, any other SignInStatus.Error goes to
 * HandleSignInStatus with a snackbar, and Loading puts the button into its loading state. The
 * toolbar's back and close icons both call viewModel.onBack.
 */
package com.garbelio.login.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.domain.ServiceException
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.errors.handler.HandleSignInStatus
import com.garbelio.fuse.components.FuseAlert
import com.garbelio.fuse.components.FuseAlertType
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseDropDown
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.FuseToolbar
import com.garbelio.fuse.components.viewmodels.ToolbarViewModel
import com.garbelio.login.R
import com.garbelio.login.viewmodel.ISignInDOBScreen
import com.garbelio.login.viewmodel.SignInViewState
import com.garbelio.platform.utils.collections.prepend
import java.util.Calendar

@Composable
fun SignInDOBScreen(
    viewModel: ISignInDOBScreen,
    viewState: SignInViewState
) {
    // Every part starts at -1, meaning nothing has been picked yet; day, month and year are each
    // only written by their own dropdown.
    var day by remember { mutableStateOf(-1) }
    var month by remember { mutableStateOf(-1) }
    var year by remember { mutableStateOf(-1) }
    // Built once per composition and then changed in place by the dropdown callbacks, so the same
    // Calendar instance is what setDateOfBirth later receives.
    val calendar = remember {
        val cal = Calendar.getInstance()
        // A non-lenient Calendar does not roll an out-of-range field over into the next one; it
        // rejects it when the fields are next computed, not when set is called, so the -1 values
        // stored here cause no error at this point.
        cal.isLenient = false
        cal.set(year, month, day)
        mutableStateOf(cal)
    }
    val snackbarHostState = remember { SnackbarHostState() }
    // True only for an Error state whose status is SignInStatus.Error carrying a ServiceException.
    val isServiceError = (viewState as? SignInViewState.Error)?.status is SignInStatus.Error &&
            ((viewState as? SignInViewState.Error)?.status as? SignInStatus.Error)?.error is ServiceException
    // Marks all three dropdowns as in error for a validation failure or a service failure; any
    // other SignInStatus.Error leaves them unmarked and is left to HandleSignInStatus below.
    val showError =
        viewState is SignInViewState.Error && ((viewState as? SignInViewState.Error)?.status is SignInStatus.ValidationError || isServiceError)
    // The key is constant, so onContinue runs once when the screen enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(true) {
        viewModel.onContinue()
    }
    Scaffold(
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = Color.White,
        topBar = {
            FuseToolbar(
                toolbarState = ToolbarState(
                    endIcon = ToolbarEndIcon.CLOSE,
                    startIcon = ToolbarStartIcon.BACK_ARROW,
                    title = stringResource(R.string.sign_in_dob_toolbar_title),
                    startActionCallBack = { viewModel.onBack() },
                    endActionCallBack = { viewModel.onBack() },
                ),
                toolbarViewModel = hiltViewModel<ToolbarViewModel>()
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxSize()
                    .padding(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Introductory message above the heading.
                FuseText(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                        .testTag("sign_in_dob_message"),
                    text = stringResource(id = R.string.sign_in_dob_message)
                )
                // Bold heading for the date fields.
                FuseText(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .testTag("sign_in_dob_title"),
                    text = stringResource(R.string.sign_in_dob_title),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
                // Three equal-width columns, since each takes weight 1f, holding day, month and
                // year from left to right.
                Row(
                    modifier = Modifier.padding(horizontal = 8.dp),
                ) {
                    Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                        // The selected index is used unchanged as DAY_OF_MONTH, so this relies on
                        // the option list from getDobFieldOptions lining up index with day number.
                        FuseDropDown(
                            modifier = Modifier
                                .padding(start = 8.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)
                                .testTag("sign_in_dob_days"),
                            label = stringResource(id = R.string.sign_in_dob_day),
                            textOptions = viewModel.getDobFieldOptions(),
                            isError = showError,
                            onValueChange = { index, _ ->
                                day = index
                                calendar.value.set(Calendar.DAY_OF_MONTH, day)
                                viewModel.onDobSubmit()
                            }
                        )
                    }
                    Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                        // Prepending "" makes the month names start at index 1, and the callback
                        // subtracts one to match Calendar's zero-based MONTH: picking index 3
                        // stores 2, which Calendar treats as March, while picking the empty entry
                        // at index 0 stores -1, the same as having no month.
                        FuseDropDown(
                            modifier = Modifier
                                .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)
                                .testTag("sign_in_dob_months"),
                            label = stringResource(R.string.sign_in_dob_month),
                            textOptions = stringArrayResource(R.array.months).toList().prepend(""),
                            isError = showError,
                            onValueChange = { index, _ ->
                                // The leading empty option shifts indices by one
                                month = index - 1
                                calendar.value.set(Calendar.MONTH, month)
                                viewModel.onDobSubmit()
                            }
                        )
                    }
                    Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                        // Unlike the other two dropdowns, this one reads the option text rather
                        // than its index: "1990" becomes 1990, and text that does not parse as a
                        // number, such as an empty entry, becomes -1.
                        FuseDropDown(
                            modifier = Modifier
                                .padding(start = 4.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                                .testTag("sign_in_dob_years"),
                            label = stringResource(R.string.sign_in_dob_year),
                            textOptions = viewModel.getDobOptions(),
                            isError = showError,
                            onValueChange = { _, value ->
                                year = value.toIntOrNull() ?: -1
                                calendar.value.set(Calendar.YEAR, year)
                                viewModel.onDobSubmit()
                            }
                        )
                    }
                }
                // Only an Error state draws anything here; the two casts below are independent, so
                // a status drives at most one of these branches.
                if (viewState is SignInViewState.Error) {
                    (viewState.status as? SignInStatus.ValidationError)?.let {
                        // Inline message shown under the dropdowns for a validation failure.
                        FuseText(
                            modifier = Modifier
                                .padding(start = 32.dp)
                                .align(Alignment.Start)
                                .testTag("sign_in_dob_error_text"),
                            text = stringResource(R.string.sign_in_dob_error),
                            color = Color.Red
                        )
                    }
                    (viewState.status as? SignInStatus.Error)?.let {
                        // A service failure is shown inline as an alert, using the exception's
                        // message, or an empty body when it has none.
                        if (it.error is ServiceException) {
                            FuseAlert(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .testTag("errors_alert_message_dob"),
                                body = (it.error as ServiceException).message ?: "",
                                type = FuseAlertType.ERROR,
                            )
                        } else {
                            // Kept local to this branch and hides the outer showError; it starts
                            // true and is passed to HandleSignInStatus for its own use.
                            val showError = remember { mutableStateOf(true) }
                            // On retry it resubmits the current Calendar, the same call the Next
                            // button makes.
                            HandleSignInStatus(
                                status = it,
                                showErrorState = showError,
                                snackBarHostState = snackbarHostState,
                                onRetry = { viewModel.setDateOfBirth(calendar.value) }
                            )
                        }
                    }
                }
                // Submits whatever the Calendar holds at the moment of the click, and shows
                // loading only while viewState equals SignInViewState.Loading.
                FuseButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
                        .testTag("sign_in_dob_next_button"),
                    onClick = { viewModel.setDateOfBirth(calendar.value) },
                    buttonText = stringResource(R.string.sign_in_dob_next),
                    buttonType = FuseButton.PRIMARY,
                    isLoading = viewState == SignInViewState.Loading
                )
            }
        }
    )
}
