/*
 * Entry composable for the login destination, rendering the login view pager with no state of its
 * own.
 */
package com.garbelio.login.navigation

import androidx.compose.runtime.Composable

import com.garbelio.login.ui.login.LoginViewPager

@Composable
fun LoginRoute() {
    LoginViewPager()
}
