/*
 * Builds the Compose sign-in screen. LoginPageItem collects the SignInViewModel flows and hands
 * them to SignInScreen. SignInScreen keeps the field text in remembered state and draws, in order,
 * a security-prompt alert, the identifier, password and postcode fields, a sign-in button and a
 * forgotten-password link. Each field writes its own MutableState and forwards the text to
 * updateCredentialField. The button reads all three states and calls signInWithCredentials. A
 * shared edited flag is set by typing and cleared by sign in, and it decides whether a security
 * prompt may relabel the identifier field and reset the inputs.
 */
package com.garbelio.login.ui.login

import android.app.Activity
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.garbelio.domain.keyboard.keyboardAsState
import com.garbelio.domain.utils.OnLifecycleEvent
import com.garbelio.errors.handler.HandleSignInStatus
import com.garbelio.fuse.components.EmptyTextToolbar
import com.garbelio.fuse.components.FuseAlert
import com.garbelio.fuse.components.FuseAlertType
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseEditText
import com.garbelio.fuse.components.FusePasswordEditText
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.utils.ButtonConfig
import com.garbelio.fuse.utils.autofill
import com.garbelio.fuse.utils.returnEmailKeyboardOption
import com.garbelio.fuse.utils.returnPasswordKeyboardOption
import com.garbelio.fuse.utils.returnPostCodeKeyboardOption
import com.garbelio.login.R
import com.garbelio.login.viewmodel.SecurityPromptModal
import com.garbelio.login.viewmodel.SignInViewModel
import com.garbelio.login.viewmodel.SignInViewState

/**
 * Password field. The error parameter is not used for display: SignInScreen passes its
 * identifier-edited flag here, and typing sets it to true, while the error text comes only from
 * validationError.
 */
@Composable
private fun PasswordEditText(
    mutableState: MutableState<String>,
    error: MutableState<Boolean>,
    callback: ILoginPage,
    validationError: Int?,
    viewState: SignInViewState
) {

    // Inside this block the text toolbar is replaced by EmptyTextToolbar, for this field only.
    CompositionLocalProvider(LocalTextToolbar provides EmptyTextToolbar) {
        val header = stringResource(R.string.sign_in_password_label)
        val modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp, top = 12.dp)
            .testTag("login_password")
        // Typing sets error to true, which marks the form as edited in SignInScreen. After that, a
        // Message prompt no longer resets the identifier and password.
        val onValueChange: (String) -> Unit = { input ->
            mutableState.value = input
            error.value = true

            callback.updateCredentialField(SignInViewModel.Credential.PASSWORD, input)
        }
        // Autofill updates the text and the view model but leaves the edited flag untouched, so
        // autofilled values still count as unedited and a prompt can overwrite them.
        val updatedModifier = modifier.autofill(
            autofillTypes = listOf(AutofillType.Password),
            onFill = { input ->
                mutableState.value = input
                callback.updateCredentialField(SignInViewModel.Credential.PASSWORD, input)
            }
        )

        // validationError is a string resource id. A null id means no error is shown and the error
        // text is empty. The field is disabled while the view state is Loading.
        FusePasswordEditText(
            modifier = updatedModifier,
            textFieldTag = header,
            userInput = mutableState.value,
            onInputChange = onValueChange,
            isShowError = validationError != null,
            error = validationError?.let { stringResource(id = it) } ?: "",
            keyboard = returnPasswordKeyboardOption(),
            enabled = viewState != SignInViewState.Loading
        )
    }
}


/**
 * Postcode field. Unlike the other two fields, it never touches the edited flag.
 */
@Composable
private fun PostcodeEditText(
    mutableState: MutableState<String>,
    callback: ILoginPage,
    validationError: Int?,
    viewState: SignInViewState
) {
    CompositionLocalProvider(LocalTextToolbar provides EmptyTextToolbar) {
        val header = stringResource(R.string.sign_in_postcode_label)
        val modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp, top = 12.dp)
            .testTag("login_postcode")
        val onValueChange: (String) -> Unit = { input ->
            mutableState.value = input


            callback.updateCredentialField(SignInViewModel.Credential.POSTCODE, input)
        }
        // Autofill reuses onValueChange, so a filled postcode takes the same path as a typed one.
        val updatedModifier = modifier.autofill(
            autofillTypes = listOf(AutofillType.PostalCode),
            onFill = onValueChange
        )

        // Only the displayed text is uppercased. The state and the view model keep whatever text
        // the field reports, so a stored "ab1" is shown as "AB1".
        FuseEditText(
            label = header,
            modifier = updatedModifier,
            value = mutableState.value.uppercase(),
            onValueChange = onValueChange,
            isError = validationError != null,
            errorText = validationError?.let { stringResource(id = it) } ?: "",
            keyboardOptions = returnPostCodeKeyboardOption(),
            enabled = viewState != SignInViewState.Loading
        )
    }
}


/**
 * Sign-in button. Its label switches to a loading indicator while the view state is Loading.
 */
@Composable
private fun SignInButton(
    callback: ILoginPage,
    emailInput: MutableState<String>,
    passwordInput: MutableState<String>,
    postcodeInput: MutableState<String>,
    isLoffEnabled: Boolean,
    signInIsPressed: MutableState<Boolean>,
    viewState: SignInViewState
) {
    val focus = LocalFocusManager.current

    val loginAction = LocalSoftwareKeyboardController.current

    // On click, in this order: focus is cleared, the current identifier, password and postcode are
    // sent, and the edited flag is reset to false so a later Message prompt may reset the fields
    // again. Last, the keyboard is hidden if a controller exists. isLoffEnabled is passed on as
    // shouldHidePostCode.
    FuseButton(
        buttonText = stringResource(id = R.string.sign_in),
        buttonType = FuseButton.PRIMARY,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp, top = 16.dp)
            .testTag("login_sign_in_button"),
        isLoading = viewState == SignInViewState.Loading,
        onClick = {
            focus.clearFocus()

            callback.signInWithCredentials(
                identification = emailInput.value,
                password = passwordInput.value,
                postcode = postcodeInput.value,
                shouldHidePostCode = isLoffEnabled
            )
            // reset the edited flag once a sign in has been requested
            signInIsPressed.value = false

            loginAction?.hide()
        }
    )
}


/**
 * Stateless with respect to credentials except for its remembered field states. All actions go
 * through callback, and all displayed state comes in as parameters.
 */
@Composable
fun SignInScreen(
    callback: ILoginPage,
    viewState: SignInViewState,
    validations: Map<SignInViewModel.Credential, Int?>,
    securityPromptState: SecurityPromptModal,
    rememberedCredentials: Pair<String, String>,
    loffMode: Boolean,
) {

    // Remembered so the same snackbar host survives recomposition. HandleSignInStatus posts to it.
    val rememberSignInState = remember { SnackbarHostState() }

    // The constant key means navigateBack runs once when this screen enters composition, not on
    // each recomposition.
    LaunchedEffect(true) {
        callback.navigateBack()
    }

    Scaffold(
        snackbarHost = {
            SnackbarHost(hostState = rememberSignInState)
        },
        containerColor = Color.White,
    )
    { padding ->
        val safePadding = getSignInPadding(padding)

        // Padding comes after verticalScroll, so the insets are applied to the scrolled content,
        // not to the scroll viewport.
        val customModifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(safePadding)

        Column(
            modifier = customModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // remember has no keys, so the remembered identifier is read only on first
            // composition. Later changes to rememberedCredentials do not replace typed text.
            val emailInput = remember { mutableStateOf(rememberedCredentials.first) }
            // The password always starts empty.
            val passwordInput = remember { mutableStateOf("") }
            // The second element of rememberedCredentials is the postcode.
            val postcodeInput = remember { mutableStateOf(rememberedCredentials.second) }

            // set once the user types into the identifier or password field
            val isEmailFieldEdited = remember { mutableStateOf(false) }
            // The label resource is resolved on every composition, but only its first value seeds
            // emailFieldTitle.
            val defaultEmailFieldTitle = stringResource(id = R.string.sign_in_identification_label)
            val emailFieldTitle = remember { mutableStateOf(defaultEmailFieldTitle) }


            // Called during composition by ForgotAccountNumber on each recomposition while a
            // Message prompt shows. Until the user types, it relabels the identifier field with
            // the prompt, restores the remembered identifier and clears the password. Once edited,
            // it does nothing.
            val onOutOfZoneStatesAction = { inputPrompt: String ->
                if (!isEmailFieldEdited.value) {
                    emailFieldTitle.value = inputPrompt
                    emailInput.value = rememberedCredentials.first
                    passwordInput.value = ""
                }
            }

            val forgotButtonAction = {
                callback.onForgotAccountNumber()
            }

            // A Message prompt shows the alert with a forgot-account button and may relabel the
            // field. InvalidBiometrics shows a plain information alert. Any other state shows
            // nothing.
            when (securityPromptState) {
                is SecurityPromptModal.Message ->
                    ForgotAccountNumber(
                        securityPromptState,
                        onOutOfZoneStatesAction,
                        forgotButtonAction
                    )

                is SecurityPromptModal.InvalidBiometrics -> {
                    FuseAlert(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .testTag("invalid_biometric_message"),
                        body = callback.identification.ifEmpty {
                            stringResource(
                                id = R.string.sign_in_invalid_biometrics
                            )
                        },
                        type = FuseAlertType.INFORMATION,
                    )
                }

                else -> Unit
            }

            // A missing map entry yields null, which means no error for that field.
            IdentifierEditText(
                emailFieldTitle,
                emailInput,
                isEmailFieldEdited,
                callback,
                validations[SignInViewModel.Credential.IDENTIFICATION],
                viewState
            )

            // The identifier-edited flag is passed as the password field's error parameter, so
            // typing a password also counts as editing.
            PasswordEditText(
                passwordInput,
                isEmailFieldEdited,
                callback,
                validations[SignInViewModel.Credential.PASSWORD],
                viewState
            )

            // In loffMode the postcode field is not drawn, and postcodeInput is cleared on every
            // composition. Any sign in then sends an empty postcode.
            if (!loffMode)
                PostcodeEditText(
                    postcodeInput,
                    callback,
                    validations[SignInViewModel.Credential.POSTCODE],
                    viewState
                )
            else postcodeInput.value = ""

            SignInButton(
                callback,
                emailInput,
                passwordInput,
                postcodeInput,
                loffMode,
                isEmailFieldEdited,
                viewState
            )

            // The forgotten-password link comes after the button.
            ForgottenPasswordText(callback)

            // hasError is remembered inside this branch. Leaving the Error state drops it, so each
            // new Error starts with it true again.
            if (viewState is SignInViewState.Error) {
                val hasError = remember { mutableStateOf(true) }

                val status = viewState.status

                HandleSignInStatus(
                    status,
                    hasError,
                    rememberSignInState
                ) {
                    // The retry call omits shouldHidePostCode, unlike the button's call.
                    callback.signInWithCredentials(
                        identification = emailInput.value,
                        password = passwordInput.value,
                        postcode = postcodeInput.value
                    )
                }
            }

            // Stopping the lifecycle clears the view model's view state.
            OnLifecycleEvent { _, event ->
                when (event) {
                    Lifecycle.Event.ON_STOP -> {
                        callback.clearViewState()
                    }

                    else -> Unit
                }
            }
        }
    }
}

/**
 * On API 30+ the padding follows the keyboard; older versions switch the
 * window's soft input mode with the lifecycle instead.
 */
@Composable
private fun getSignInPadding(padding: PaddingValues): PaddingValues {
    // Defaults to the scaffold padding unchanged.
    var signInPadding = padding
    if (Build.VERSION.SDK_INT >= 30) {
        // The returned padding follows keyboard state, combining 10.dp with the scaffold padding,
        // and recomputes as the keyboard state changes.
        signInPadding = keyboardAsState().value.getPadding(10.dp, padding)
    } else {
        // Requires the composition's context to be an Activity; the cast throws otherwise.
        val window: Window = (LocalContext.current as Activity).window
        OnLifecycleEvent { _, event ->
            when (event) {
                // Resize mode is set on create and pan mode on destroy. Nothing changes on the
                // other events.
                Lifecycle.Event.ON_CREATE ->
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

                Lifecycle.Event.ON_DESTROY ->
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

                else -> Unit
            }
        }
    }
    return signInPadding
}


/**
 * Shows the security message with a button that triggers forgotButtonAction. It then reports the
 * resolved input prompt to onOutOfZoneStatesAction. That report happens during composition, so it
 * repeats on every recomposition while the prompt shows.
 */
@Composable
fun ForgotAccountNumber(
    state: SecurityPromptModal.Message,

    onOutOfZoneStatesAction: (String) -> Unit,
    forgotButtonAction: () -> Unit
) {

    FuseAlert(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .testTag("forgot_account_message"),
        body = state.message,
        type = FuseAlertType.INFORMATION,
        buttonConfig = ButtonConfig(
            label = stringResource(id = R.string.sign_in_forgot_account_number),
            buttonType = FuseButton.SECONDARY,
            action = forgotButtonAction,
            testTag = "forgot_account_number_button"
        )
    )

    // inputPrompt is a string resource id, resolved here before it is handed over.
    onOutOfZoneStatesAction(stringResource(state.inputPrompt))
}

/**
 * Underlined link text. padding comes before clickable, so the 28.dp top margin and the side
 * margins are not part of the tap target.
 */
@Composable
private fun ForgottenPasswordText(page: ILoginPage) {
    FuseText(
        text = stringResource(id = R.string.sign_in_forgot_password),
        modifier = Modifier
            .padding(start = 8.dp, end = 8.dp, top = 28.dp)
            .clickable { page.openPasswordPage() }
            .testTag("login_forgot_password"),
        style = TextStyle(textDecoration = TextDecoration.Underline),
        color = black000000
    )
}

/**
 * Identifier field whose label comes from emailFieldTitle, so a security prompt can relabel it.
 */
@Composable
private fun IdentifierEditText(
    emailFieldTitle: MutableState<String>,
    emailInput: MutableState<String>,
    isEmailFieldEdited: MutableState<Boolean>,
    callback: ILoginPage,
    validationError: Int?,
    viewState: SignInViewState
) {
    CompositionLocalProvider(LocalTextToolbar provides EmptyTextToolbar) {
        val header = emailFieldTitle.value
        val modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp, top = 24.dp)
            .testTag("login_email_or_number")
        // Typing marks the form as edited, which stops later prompts from overwriting the
        // identifier and password.
        val onValueChange: (String) -> Unit = { input ->
            emailInput.value = input
            isEmailFieldEdited.value = true

            callback.updateCredentialField(SignInViewModel.Credential.IDENTIFICATION, input)

        }
        // Autofill updates the value without setting the edited flag, matching the password field.
        val updatedModifier = modifier.autofill(
            autofillTypes = listOf(AutofillType.EmailAddress),
            onFill = { input ->
                emailInput.value = input
                callback.updateCredentialField(SignInViewModel.Credential.IDENTIFICATION, input)
            }
        )
        FuseEditText(
            label = header,
            modifier = updatedModifier,
            value = emailInput.value,
            onValueChange = onValueChange,
            isError = validationError != null,
            errorText = validationError?.let { stringResource(id = it) } ?: "",
            keyboardOptions = returnEmailKeyboardOption(),
            enabled = viewState != SignInViewState.Loading
        )
    }
}

/**
 * Login page backed by [SignInViewModel].
 */
@Composable
fun LoginPageItem(viewModel: SignInViewModel) {
    // Each collectAsState recomposes the screen whenever its flow emits.
    val sign by viewModel.viewState.collectAsState()
    val validations by viewModel.fieldErrors.collectAsState()
    val securityState by viewModel.modalState.collectAsState()
    val loffMode by viewModel.secureScreen.collectAsState()
    // pair carries the remembered identifier first and the postcode second.
    val pair by viewModel.credentials.collectAsState()

    // The view model itself is passed as the ILoginPage callback, so every field and button action
    // lands in it.
    SignInScreen(
        callback = viewModel,
        viewState = sign,
        validations = validations,
        securityPromptState = securityState,
        rememberedCredentials = pair,
        loffMode = loffMode,
    )
}
