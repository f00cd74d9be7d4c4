/*
 * Provides an IRemoteError for a service-exception state.
 */
package com.garbelio.login.ui.login

import com.garbelio.data.internalconfig.IRemoteError

class SignInDOBScreenPreviewSignInDOBServiceExceptionStateScreenExceptionClosure internal constructor() : IRemoteError {

    override val errorCode: String
        get() = ""
    override val errorTitle: String
        get() = ""
    /**
     * This is the only non-empty field. The code, title, button label and image are all empty
     * strings, so any UI reading this error shows just this message.
     */
    override val errorMessage: String
        get() = "The log in details provided do not match our records, please try again. After 5 incorrect attempts we will lock your account and send you an email advising you what to do next."
    override val errorButtonLabel: String
        get() = ""
    override val errorImage: String
        get() = ""
}
