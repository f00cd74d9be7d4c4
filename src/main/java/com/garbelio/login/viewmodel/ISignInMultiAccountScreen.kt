/*
 * Actions a multi-account sign-in screen calls on its model: pick an account, sign in to another,
 * dismiss, and update the toolbar.
 */
package com.garbelio.login.viewmodel

import com.garbelio.domain.model.account.AccountOption
import com.garbelio.domain.model.toolbar.IToolbarDispatcher

interface ISignInMultiAccountScreen : IToolbarDispatcher {

    fun onAccountSelected(accountOption: AccountOption)

    fun onSignInAnotherAccount()

    fun onDismiss()
}
