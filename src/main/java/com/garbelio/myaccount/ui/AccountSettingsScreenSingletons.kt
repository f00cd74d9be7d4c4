/*
 * Shares one logout icon composable lambda, taken from LogoutIconLambda when this object
 * initializes.
 */
package com.garbelio.myaccount.ui

import androidx.compose.runtime.Composable

internal object AccountSettingsScreenSingletons {
    val logoutIconLambda: @Composable () -> Unit = LogoutIconLambda.content
}
