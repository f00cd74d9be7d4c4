package com.garbelio.consent.usecase

/**
 * Is the authority (UI) for collecting user data consent.
 * An implementer of this interface finds the activity/fragment with UI access to launch the consent
 * window.
 */
interface IRequestUserConsentUseCase {
    /**
     * Requests the consent UI.
     */
    fun requestConsent(force: Boolean): Boolean
}
