/*
 * Contract for app-wide status: version numbers, first-run and onboarding flags, the biometric
 * prompt, splash and automation switches, and device-print creation. RequestDefaultsInterceptor
 * reads installedVersionNumber, traceHeadersEnabledToggle and customHeaders from it on each
 * request.
 */
package com.garbelio.services.interceptor

import com.garbelio.data.externalconfig.VersionNumber

interface IApplicationStatusModel {
    val installedVersionNumber: VersionNumber
    val latestRegisteredVersion: VersionNumber
    fun registerLatestVersion()
    val isVersionFirstRun: Boolean
    val isAppFirstRun: Boolean
    fun onBoardingDisplayed()
    fun shouldShowBiometricPrompt(): Boolean
    fun biometricsOnBoardingDisplayed(hasBeenDisplayed: Boolean)
    fun clear()
    val traceHeadersEnabledToggle: Boolean
    val customHeaders: Map<String, String>
    val hasSplashScreenFlowCompleted: Boolean
    fun splashScreenAnimationComplete()
    val isAutomationTest: Boolean
    val skipSplashScreenForAutomation: Boolean
    val fontScale: Boolean
    val appName: String
    fun createDevicePrint(userAgent: String): String
}
