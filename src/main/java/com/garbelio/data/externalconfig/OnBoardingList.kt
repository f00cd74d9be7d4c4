/*
 * Wraps a plain list of onboarding cards in a single cards field.
 */
package com.garbelio.data.externalconfig

data class OnBoardingList(val cards: List<OnBoardingItem>)
