/*
 * Builds the account section as a full-size column on FirstLayerColor. It shows the my_account
 * string in upper case as a centred heading, then three DataAccountView rows in a fixed order:
 * payment method, purchase history and profile data. Each row gets a drawable and the matching
 * AccountData entry.
 */
package com.garbelio.home.ui.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
public fun ViewAccount() {
    Column(
        Modifier
            .background(FirstLayerColor)
            .fillMaxSize()
    ) {
        Spacer(Modifier.height(16.dp))
        // Kotlin's uppercase() uses the invariant locale, so the heading does not change with the
        // device language rules.
        val personalData = Strings.get(Res.string.my_account).uppercase()
        Text(text = personalData, modifier = Modifier
            .padding(horizontal = 17.dp)
            .align(Alignment.CenterHorizontally))
        Spacer(Modifier.height(6.dp))
        DataAccountView(
            ImageCustom.get(Res.drawable.ic_credit_card_homescreen),
            DataAccountView.AccountData.PAYMENT_METHOD
        )
        DataAccountView(
            ImageCustom.get(Res.drawable.ic_list_checkbox),
            DataAccountView.AccountData.PURCHASE_HISTORY
        )
        DataAccountView(
            ImageCustom.get(Res.drawable.personal_data),
            DataAccountView.AccountData.PROFILE_DATA
        )
    }
}
