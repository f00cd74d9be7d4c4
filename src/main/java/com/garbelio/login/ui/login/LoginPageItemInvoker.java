/*
 * Captures the login page's focus manager, page, form states and keyboard controller so that a
 * sign-in submit can run later as a no-argument function. The MutableState fields are references,
 * not snapshots. invokeSubmitSignIn therefore sees whatever email, password, error and loading
 * values those states hold at the moment invoke() runs.
 */
package com.garbelio.login.ui.login;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function0;

// Callback that forwards the captured login page state to LoginPageItemKt.invokeSubmitSignIn.
public final class LoginPageItemInvoker implements Function0 {
    public final MutableState $emailState;
    public final MutableState $errorState;
    public final FocusManager $focusManager;
    /**
     * Unlike the state fields, this is a plain boolean copied once and final, so a change in
     * enablement needs a new invoker.
     */
    public final boolean $isActionEnabled;
    public final MutableState $loadingState;
    public final ILoginPage $loginPage;
    public final SoftwareKeyboardController $passwordKeyboardController;
    public final MutableState $passwordState;

    public LoginPageItemInvoker(FocusManager focusManager, ILoginPage loginPage, MutableState emailState, MutableState passwordState, MutableState errorState, boolean isActionEnabled, MutableState loadingState, SoftwareKeyboardController passwordKeyboardController) {
        this.$focusManager = focusManager;
        this.$loginPage = loginPage;
        this.$emailState = emailState;
        this.$passwordState = passwordState;
        this.$errorState = errorState;
        this.$isActionEnabled = isActionEnabled;
        this.$loadingState = loadingState;
        this.$passwordKeyboardController = passwordKeyboardController;
    }

    @Override
    public final Object invoke() {
        // The argument order follows the constructor's parameter order, not the field order, and
        // must match invokeSubmitSignIn's signature. Its result is returned unchanged.
        return LoginPageItemKt.invokeSubmitSignIn(this.$focusManager, this.$loginPage, this.$emailState, this.$passwordState, this.$errorState, this.$isActionEnabled, this.$loadingState, this.$passwordKeyboardController);
    }
}
