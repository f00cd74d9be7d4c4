/*
 * Callbacks for the close-account screen's confirm and back actions.
 */
package com.garbelio.help.ui

interface IAccountCloserInteractionInterface {
    fun onCloseAccountClicked()
    fun onBackClicked()
}
