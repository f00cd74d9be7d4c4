/*
 * Onboarding mode values, either NONE or WELCOME_MODE.
 */
package com.garbelio.domain.model.onboarding

enum class OnBoardingMode {
    NONE,
    WELCOME_MODE
}
