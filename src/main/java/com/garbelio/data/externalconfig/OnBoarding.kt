/*
 * Groups onboarding cards by state: an optional welcome card, then permission, install and update
 * lists.
 */
package com.garbelio.data.externalconfig

data class OnBoarding(
    val welcome: OnBoardingItem?,
    val permissions: List<OnBoardingItem>,
    val install: List<OnBoardingItem>,
    val update: List<OnBoardingItem>
)
