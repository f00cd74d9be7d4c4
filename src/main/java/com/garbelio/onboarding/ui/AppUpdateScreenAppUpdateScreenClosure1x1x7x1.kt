/*
 * No-argument handler that forwards the captured update type to the view model's onUpdateAction.
 */
package com.garbelio.onboarding.ui

import com.garbelio.data.externalconfig.UpdateType
import com.garbelio.onboarding.viewmodel.IOnAppUpdate

internal class AppUpdateScreenAppUpdateScreenClosure1x1x7x1(
    private val viewModel: IOnAppUpdate,
    private val updateType: UpdateType
) : () -> Unit {
    override fun invoke() {
        viewModel.onUpdateAction(updateType)
    }

}
