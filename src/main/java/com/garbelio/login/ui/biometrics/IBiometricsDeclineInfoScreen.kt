/*
 * Actions reported by the decline-info screen, alongside the toolbar methods inherited from
 * IToolbarDispatcher.
 */
package com.garbelio.login.ui.biometrics

import com.garbelio.domain.model.toolbar.IToolbarDispatcher

interface IBiometricsDeclineInfoScreen : IToolbarDispatcher {

    /**
     * User selected not now.
     */
    fun onNotNow()

    fun onEnableBiometrics()

    fun onClose()
}
