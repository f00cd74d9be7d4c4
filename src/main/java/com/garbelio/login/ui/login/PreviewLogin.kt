package com.garbelio.login.ui.login

import com.garbelio.login.viewmodel.SignInViewModel

class PreviewLogin : ILoginPage {
    override fun signInWithCredentials(
        identification: String,
        password: String,
        postcode: String,
        shouldHidePostCode: Boolean
    ) {}

    override fun showLoading() {}

    override fun showError() {}

    override fun updateCredentialField(
        credential: SignInViewModel.Credential,
        value: String
    ) {}

    override fun navigateBack() {}

    override fun onForgotPassword() {}

    override val identification: String
        get() = ""
}
