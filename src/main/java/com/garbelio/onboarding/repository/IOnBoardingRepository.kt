/*
 * Contract for fetching onboarding cards; null means no list was obtained.
 */
package com.garbelio.onboarding.repository

import com.garbelio.data.externalconfig.OnBoardingItem

interface IOnBoardingRepository {
    fun getCards(): List<OnBoardingItem>?
}
