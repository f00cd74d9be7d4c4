/*
 * Draws one row of a lazy list of account options on a sign-in screen: a radio icon, the brand
 * with an optional last-login label, the account number with an optional last-login value, and a
 * divider below. The instance holds the account list and two shared MutableStates, and the list
 * calls invoke with an item index. Whether a row counts as selected is found by comparing its
 * account number with the number from getSelectedAccount(selectedAccount), and the same test
 * drives both the selectable modifier and the icon choice.
 */
package com.garbelio.login.ui.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.garbelio.domain.model.account.AccountOption
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.colorEDEDED
import com.garbelio.login.R
import kotlin.jvm.internal.Lambda

/** Account Item Content Lambda */
internal class SignInMultiAccountScreenSignInMultiAccountScreenInvokeLambdaLambdaLambdaInlinedItemsDefaultClosure4x15x7x6x4(
  private val accounts: List<AccountOption>,
  private val selectedAccount: MutableState<AccountOption?>,
  private val showError: MutableState<Boolean>,
) : Lambda<Unit>(4),
  @Composable (LazyItemScope, Int) -> Unit {
  /** Compose Account Item */
  @Composable
  override fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    // The index must lie in 0 until accounts.size, or the list lookup throws
    // IndexOutOfBoundsException, so the lazy list's item count has to match this list.
    val account = accounts[index]
    // IntrinsicSize.Min makes the row as tall as its tallest column, so each column's
    // fillMaxHeight can center its content; heightIn keeps the row at least 52 dp tall.
    Row(
      modifier = Modifier
        .padding(horizontal = 4.dp)
        .fillMaxWidth()
        .height(IntrinsicSize.Min)
        .heightIn(min = 52.dp)
        .selectable(
          selected = account.number == getSelectedAccount(selectedAccount)?.number,
          onClick = remember(account) {
            // Keyed on account, the click closure is rebuilt only when this row's account changes,
            // not on every recomposition; it is given the account along with both shared states.
            SignInMultiAccountScreenSignInMultiAccountScreenClosure4x1x1x1x1x1x1(account, showError, selectedAccount)
          }
        )
    ) {
      Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Center
      ) {
        // Rows match by number, not by object identity: if the selected account's number is "123",
        // every row whose number is "123" shows the selected icon and description.
        val (icon, description) = if (account.number == getSelectedAccount(selectedAccount)?.number) {
          Pair(
            painterResource(id = R.drawable.radio_selected),
            stringResource(id = R.string.sign_in_multi_acc_selected)
          )
        } else {
          Pair(
            painterResource(id = R.drawable.radio_unselected),
            stringResource(id = R.string.sign_in_multi_acc_not_selected)
          )
        }
        Image(
          painter = icon,
          contentDescription = description,
          modifier = Modifier
            .height(32.dp)
            .width(32.dp),
        )
      }
      // This column and the right one both use weight(1f), so they split the width left after the
      // 32 dp icon into equal halves.
      Column(
        modifier = Modifier
          .weight(1f)
          .fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
      ) {
        FuseText(
          text = account.brand,
          modifier = Modifier
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
            .testTag("sign_in_multi_acc_brand"),
          fontWeight = FontWeight.Bold,
        )
        // The label appears only when a last-login date exists; the right column repeats this
        // check for the date itself, so label and value show together or not at all.
        if (account.containsLastLoginDate()) {
          val lastLoginPrefix = stringResource(id = R.string.sign_in_multi_acc_last_login)
          FuseText(
            text = lastLoginPrefix,
            modifier = Modifier
              .padding(start = 8.dp, end = 8.dp, bottom = 4.dp)
              .testTag("sign_in_multi_acc_last_login"),
          )
        }
      }
      Column(
          modifier = Modifier
          .weight(1f)
          .fillMaxHeight(),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.End
      ) {
        // The account number is formatted into a string resource, and this is the only text in the
        // row given its own color.
        FuseText(
          text = stringResource(
            id = R.string.sign_in_multi_acc_number,
            account.number
          ),
          modifier = Modifier
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
            .testTag("sign_in_multi_acc_numb"),
          color = colorVeryDE007B
        )
        if (account.containsLastLoginDate()) {
          FuseText(
            text = account.lastLogin,
            modifier = Modifier
              .padding(start = 8.dp, end = 8.dp, bottom = 4.dp)
              .testTag("sign_in_multi_acc_last_login"),
          )
        }
      }
    }
    // The divider is emitted after the Row in the item's scope, so it sits below every row, inset
    // 8 dp at the start.
    Divider(modifier = Modifier.padding(
        start = 8.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
        thickness = 1.dp,
        color = colorEDEDED
    )
  }
}
