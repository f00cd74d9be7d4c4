/*
 * Decides whether the welcome onboarding is shown: only on the app's first run, and never when the
 * caller defers it.
 */
package com.garbelio.onboarding.usecase

import com.garbelio.domain.model.onboarding.OnBoardingMode
import com.garbelio.services.interceptor.IApplicationStatusModel

class OnBoardingModeUseCase (
    private val applicationStatusModel: IApplicationStatusModel
)
{
    private val isFirstRun: Boolean
        get() = applicationStatusModel.isAppFirstRun

    fun resolveOnBoardingMode (deferred: Boolean): OnBoardingMode
    {
        // Both conditions must hold. Deferring or any later run yields NONE.
        return if (!deferred && isFirstRun)
        { OnBoardingMode.WELCOME_MODE }
        else
        { OnBoardingMode.NONE }
    }

}
