/*
 * Closed set of sign-in outcomes, so a when over a SignInStatus value can be checked exhaustively.
 */
package com.garbelio.domain.model.session

sealed class SignInStatus {
    data class AccountNumberRequired(val message: String, val reason: Reason) : SignInStatus() {
        enum class Reason {
            OUT_OF_ZONE, BLACKLISTED
        }
    }

    object MultipleAccounts : SignInStatus()

    data class PasswordUpdate(val redirect: String) : SignInStatus()

    object DOBRequired : SignInStatus()

    object ValidationError : SignInStatus()

    object UnknownIssue : SignInStatus()

    /**
     * All fields have defaults, and the actions default to no-op lambdas; since lambdas compare by
     * identity, two instances holding separately created actions are not equal.
     */
    data class BiometricAuthError(
        val errorCode: String = "",
        val message: String = "",
        val phoneNumber: String = "",
        val positiveAction: () -> Unit = {},
        val negativeAction: () -> Unit = {}
    )
        : SignInStatus()

    data class DeviceVerificationRequired(val title: String, val message: String) : SignInStatus()

    /**
     * Wraps the Throwable itself, unlike ValidationError and UnknownIssue, which carry no detail.
     */
    data class Error(val error: Throwable) : SignInStatus()

    data class Complete(val redirectPath: String) : SignInStatus()
}
