/*
 * Gives IBiometricsDeclineInfoScreen empty implementations, including setToolbarState from
 * IToolbarDispatcher, so calls have no side effects.
 */
package com.garbelio.login.ui.biometrics

import com.garbelio.domain.model.toolbar.ToolbarState

class PreviewDeclineInfoScreen : IBiometricsDeclineInfoScreen {

    override fun onNotNow() {}

    override fun onEnableBiometrics() {}

    override fun setToolbarState(value: ToolbarState) {}

    override fun onClose() {}
}
