/*
 * Callbacks that the authentication-required screen uses for its actions, its toolbar and its
 * secure-screen state; onScreenShown defaults to doing nothing.
 */
package com.garbelio.login.ui

import com.garbelio.domain.model.secureScreen.ISecureScreenDispatcher
import com.garbelio.domain.model.toolbar.IToolbarDispatcher

interface IAuthenticationRequired : IToolbarDispatcher, ISecureScreenDispatcher
{
    fun signIn()
    fun navigateBack()
    fun onScreenShown() { }
    fun showHelp()
    fun trackScreen(screen: String)
}
