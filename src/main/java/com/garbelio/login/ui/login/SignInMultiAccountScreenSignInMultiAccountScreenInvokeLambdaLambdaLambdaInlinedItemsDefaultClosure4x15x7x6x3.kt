package com.garbelio.login.ui.login

import com.garbelio.domain.model.account.AccountOption
import kotlin.jvm.internal.Lambda

/** Maps an item index to the content type of the account at that index. */
internal class SignInMultiAccountScreenSignInMultiAccountScreenInvokeLambdaLambdaLambdaInlinedItemsDefaultClosure4x15x7x6x3(
  private val block: (AccountOption) -> Any?,
  private val accounts: List<AccountOption>,
) : Lambda<Any?>(1), (Int) -> Any? {
  /**
   * Index must lie within accounts or this throws; block decides each account's type.
   */
  override fun invoke(p1: Int) = block(accounts[p1])
}
