/*
 * The three outcomes of a sign-out attempt: pending or unset, succeeded, failed.
 */
package com.garbelio.myaccount.viewmodel

sealed class SignOutViewState {
    data object Empty : SignOutViewState()

    data object Success : SignOutViewState()

    data object Error : SignOutViewState()
}
