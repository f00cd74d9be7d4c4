/*
 * Click callback for keeping the account that reports the tap to the interaction as a back click.
 */
package com.garbelio.help.ui

internal class HelpAccountClosureScreenHelpAccountClosureScreenClosure1x8x1(
    private val interaction: IAccountCloserInteractionInterface,
) : () -> Unit {
    private fun onKeepAccount() {
        interaction.onBackClicked()
    }

    override fun invoke() {
        onKeepAccount()
    }
}
