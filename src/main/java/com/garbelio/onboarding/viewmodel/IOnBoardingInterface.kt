/*
 * Callbacks the onboarding card UI uses to report permission choices and to end or refresh the
 * card flow.
 */
package com.garbelio.onboarding.viewmodel

import com.garbelio.data.externalconfig.OnBoardingItem

interface IOnBoardingInterface
{
    fun reset ()
    fun onPermissionGranted (item: OnBoardingItem)
    fun updatePushItemToNext (item: OnBoardingItem)
    fun onPermissionDenied (item: OnBoardingItem)
}
