/*
 * Supplies an ILoginPage in which every action does nothing and identification is always an empty
 * string. This lets UI that needs the interface render without any real login handling behind it.
 */
package com.garbelio.login.ui.login

import com.garbelio.login.viewmodel.SignInViewModel

class PreviewLogin : ILoginPage {
    override fun signInWithCredentials(
        identification: String,
        password: String,
        postcode: String,
        shouldHidePostCode: Boolean
    ) {}

    override fun clearViewState() {}

    override fun openPasswordPage() {}

    override fun updateCredentialField(
        credential: SignInViewModel.Credential,
        value: String
    ) {}

    override fun navigateBack() {}

    override fun onForgotAccountNumber() {}

    override val identification: String
        get() = ""
}
