/*
 * Implements ISignInMultiAccountScreen with every callback, including the toolbar setter, doing
 * nothing. The multi-account UI can then be built without any real account handling.
 */
package com.garbelio.login.ui.login

import com.garbelio.domain.model.account.AccountOption
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.login.viewmodel.ISignInMultiAccountScreen

class PreviewSignInMultiAccountScreenInterface : ISignInMultiAccountScreen {
    override fun onAccountSelected(accountOption: AccountOption) {}

    override fun onSignInAnotherAccount() {}

    override fun onDismiss() {}

    override fun setToolbarState(value: ToolbarState) {}
}
