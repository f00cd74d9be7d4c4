/*
 * Shop-screen contract: the remote error to display, navigation back to home, and the search entry
 * callback.
 */
package com.garbelio.departments.viewmodel

import com.garbelio.data.internalconfig.IRemoteError
import kotlinx.coroutines.flow.StateFlow

interface IShopInteractionInterface {
    val contentError: StateFlow<IRemoteError?>
    fun navigateToMain()
    fun onSearchClicked()
}
