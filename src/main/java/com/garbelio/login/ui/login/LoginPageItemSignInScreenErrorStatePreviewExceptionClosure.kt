/*
 * Supplies a fixed remote-error value whose only non-empty field is the message about login
 * details not matching.
 */
package com.garbelio.login.ui.login

import com.garbelio.data.internalconfig.IRemoteError

/**
 * The internal constructor restricts creating this value to the same module.
 */
class LoginPageItemSignInScreenErrorStatePreviewExceptionClosure internal constructor() : IRemoteError {
    override val errorCode = ""
    override val errorMessage =
        "The log in details provided do not match our records, please try again. After 5 incorrect attempts we will lock your account and send you an email advising you what to do next."
    override val errorTitle = ""
    override val errorImage = ""
    override val errorButtonLabel = ""
}
