/*
 * Implements every callback as a no-op, so the screen can be composed, for example in previews,
 * with no navigation, tracking or toolbar effects.
 */
package com.garbelio.login.ui

import com.garbelio.domain.model.toolbar.ToolbarState

class PreviewAuthenticationRequired : IAuthenticationRequired
{
    override fun setToolbarState(value: ToolbarState) { }
    override fun signIn() { }
    override fun navigateBack() { }
    override fun setSecureScreenState(value: Boolean) { }
    override fun showHelp() { }
    override fun trackScreen(screen: String) { }
}
