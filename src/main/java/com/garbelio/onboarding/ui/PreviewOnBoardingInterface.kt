/*
 * Implements each onboarding interface method with an empty body, so grant, deny, push and reset
 * calls do nothing; being open, subclasses may override them.
 */
package com.garbelio.onboarding.ui

import com.garbelio.data.externalconfig.OnBoardingItem
import com.garbelio.onboarding.viewmodel.IOnBoardingInterface

open class PreviewOnBoardingInterface : IOnBoardingInterface {
    override fun onPermissionGranted(item: OnBoardingItem) {
    }

    override fun onPermissionDenied(item: OnBoardingItem) {
    }

    override fun updatePushItemToNext(item: OnBoardingItem) {
    }

    override fun reset() {
    }
}
