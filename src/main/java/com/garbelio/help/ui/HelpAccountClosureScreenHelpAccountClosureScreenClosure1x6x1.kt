/*
 * Click callback that forwards a close-account tap to the interaction passed in, keeping no state
 * itself.
 */
package com.garbelio.help.ui

internal class HelpAccountClosureScreenHelpAccountClosureScreenClosure1x6x1(
    private val interaction: IAccountCloserInteractionInterface,
) : () -> Unit {
    private fun onCloseAccount() {
        interaction.onCloseAccountClicked()
    }

    override fun invoke() {
        onCloseAccount()
    }
}
