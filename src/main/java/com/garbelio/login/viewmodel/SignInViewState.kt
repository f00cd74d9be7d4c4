/*
 * Sealed set of sign-in screen states. Empty and Loading carry no data, while the other three wrap
 * the use case's SignInStatus.
 */
package com.garbelio.login.viewmodel

import com.garbelio.domain.model.session.SignInStatus

sealed class SignInViewState {
    object Empty : SignInViewState()
    object Loading : SignInViewState()
    data class Error(val status: SignInStatus) : SignInViewState()
    data class SignInStatusChanged(val status: SignInStatus) : SignInViewState()
    data class Success(val status: SignInStatus) : SignInViewState()
}
