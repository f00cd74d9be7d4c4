/*
 * Declares what a login screen can ask for: editing credential fields, submitting sign-in,
 * clearing state, and moving to password, forgotten-account or back.
 */
package com.garbelio.login.ui.login

import com.garbelio.login.viewmodel.SignInViewModel

interface ILoginPage {
    val identification: String
    fun updateCredentialField(credential: SignInViewModel.Credential, value: String)
    fun signInWithCredentials(identification: String, password: String, postcode: String, shouldHidePostCode: Boolean = false)
    fun openPasswordPage()
    fun clearViewState()
    fun onForgotAccountNumber()
    fun navigateBack()
}
