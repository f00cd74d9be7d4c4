/*
 * Binds OneTrustConsentManager as the IConsentManager for the singleton component, so every
 * injection of the interface receives that class's single instance.
 */
package com.garbelio.consent.di

import com.garbelio.consent.IConsentManager
import com.garbelio.consent.OneTrustConsentManager
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface ConsentModule {
    @Binds
    fun bindConsentManager(consentManager: OneTrustConsentManager): IConsentManager
}
