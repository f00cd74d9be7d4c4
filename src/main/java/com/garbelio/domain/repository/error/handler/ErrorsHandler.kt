package com.garbelio.domain.repository.error.handler

import com.garbelio.domain.ServiceException
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.services.authentication.model.AccountResponseDTO

/**
 * Maps sign-in error codes to a [SignInStatus], so use cases share one
 * error-handling routine.
 * */
class ErrorsHandler {
    companion object {
        const val PASSWORD_UPDATE_REQUIRED_CODE = "SD102"
        const val AUTH_TOKEN_ERROR_CODE = "SD201"
        const val AUTH_NON_UK_ERROR_CODE = "SD210"
        const val AUTH_BLACKLISTED_ERROR_CODE = "SD211"
        const val DOB_REQUIRED_CODE = "SD103"
        const val MULTI_ACCOUNT_CODE = "SD104"
        const val SECRET_KEY_ERROR_CODE = "SD200"
        const val CREDENTIALS_ERROR_CODE = "SD401"
    }

    /** Maps the error code of an account response to a [SignInStatus],
     * running the action that belongs to it.
     *
     * @param errorCode                used to parse what kind of error occurred.
     * @param accountResponse          result of 'validate'
     * @param completeAction           invoked in the success case.
     * @param passwordUpdateRequiredAction invoked in the password update case.
     * @param multiAccountAction       invoked in the multi-account case.
     * @param secretKeyAction          invoked in the secret-key case.
     * @param errorAction              invoked for any code without its own branch.
     *
     * @return a [SignInStatus] object
     * */
    fun handleError(
        errorCode: String,
        accountResponse: AccountResponseDTO,
        completeAction: () -> Unit,
        passwordUpdateRequiredAction: () -> Unit,
        multiAccountAction: () -> Unit,
        secretKeyAction: () -> Unit,
        errorAction: () -> Unit
    ): SignInStatus {
        // Codes are matched exactly. An empty code maps to Complete, and any code without its own
        // branch, such as AUTH_TOKEN_ERROR_CODE, falls through to the else branch.
        val validationResultType: SignInStatus = when (errorCode) {
            "" -> {
                completeAction()
                SignInStatus.Complete(accountResponse.redirectPage)
            }
            PASSWORD_UPDATE_REQUIRED_CODE -> {
                passwordUpdateRequiredAction()
                SignInStatus.PasswordUpdate(accountResponse.redirectPage)
            }

            // No callback runs here. This branch and the blacklisted one return the same status
            // and differ only in reason.
            AUTH_NON_UK_ERROR_CODE -> {
                SignInStatus.AccountNumberRequired(
                    message = accountResponse.errorMessage,
                    reason = SignInStatus.AccountNumberRequired.Reason.OUT_OF_ZONE
                )
            }
            AUTH_BLACKLISTED_ERROR_CODE -> {
                SignInStatus.AccountNumberRequired(
                    message = accountResponse.errorMessage,
                    reason = SignInStatus.AccountNumberRequired.Reason.BLACKLISTED
                )
            }
            // DOB_REQUIRED_CODE runs no callback.
            DOB_REQUIRED_CODE -> {
                SignInStatus.DOBRequired
            }
            MULTI_ACCOUNT_CODE -> {
                multiAccountAction()
                SignInStatus.MultipleAccounts
            }
            // secretKeyAction runs first, and the result is still an Error carrying the whole
            // response.
            SECRET_KEY_ERROR_CODE -> {
                secretKeyAction()
                SignInStatus.Error(
                    ServiceException(accountResponse)
                )
            }
            // This builds the same Error as the else branch but runs no callback, so errorAction
            // is never invoked for a credentials failure.
            CREDENTIALS_ERROR_CODE -> {
                SignInStatus.Error(
                    ServiceException(accountResponse)
                )
            }
            else -> {
                // Each branch runs at most one callback, and always before its status is built.
                errorAction()
                SignInStatus.Error(
                    ServiceException(accountResponse)
                )
            }
        }
        return validationResultType
    }
}
