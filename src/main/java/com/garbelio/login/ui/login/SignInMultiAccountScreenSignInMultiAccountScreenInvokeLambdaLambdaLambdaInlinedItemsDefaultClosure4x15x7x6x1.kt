package com.garbelio.login.ui.login

import com.garbelio.domain.model.account.AccountOption
import kotlin.jvm.internal.Lambda

/** Default content type of an account item: none. */
internal object SignInMultiAccountScreenSignInMultiAccountScreenInvokeLambdaLambdaLambdaInlinedItemsDefaultClosure4x15x7x6x1 :
  Lambda<Nothing?>(1), (AccountOption) -> Nothing? {
  /**
   * Every account maps to null, so all rows report one shared content type.
   */
  override fun invoke(p1: AccountOption): Nothing? = null
}
