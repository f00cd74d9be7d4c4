package com.garbelio.login.ui.login

import com.garbelio.domain.model.account.AccountOption
import kotlin.jvm.internal.Lambda

/** Maps an item index to the key of the account at that index. */
internal class SignInMultiAccountScreenSignInMultiAccountScreenInvokeLambdaLambdaLambdaInlinedItemsDefaultClosure4x15x7x6x2 protected constructor() :
  Lambda<Any>(0), (Int) -> Any {
  private lateinit var block: (AccountOption) -> Any
  private lateinit var accounts: List<AccountOption>

  /**
   * Throws when index falls outside accounts; the key is whatever block returns for that account.
   */
  override fun invoke(index: Int): Any = block(accounts[index])
}
