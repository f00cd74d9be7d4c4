/*
 * Handles a tap on one account. It clears the error flag, then selects that account, or clears the
 * selection when it was already chosen.
 */
package com.garbelio.login.ui.login

import androidx.compose.runtime.MutableState

import com.garbelio.domain.model.account.AccountOption

internal class SignInMultiAccountScreenSignInMultiAccountScreenClosure4x1x1x1x1x1x1(
    private val option: AccountOption,
    private val showError: MutableState<Boolean>,
    private val selectedAccount: MutableState<AccountOption?>
) : () -> Unit {
    /**
     * Accounts are matched by number, so two options sharing a number count as the same account.
     */
    override fun invoke() {
        setShowError(showError, false)

        // Tapping the already selected account clears the selection
        setSelectedAccount(
            selectedAccount,
            if (getSelectedAccount(selectedAccount)?.number != option.number) option else null
        )
    }
}
