package com.garbelio.consent

/**
 * The implementer can offer the user to opt in or out of data collection
 */
interface IConsentController {
    /**
     * Neither call takes an id, so opting in or out targets no single category.
     */
    fun optIn()
    fun optOut()
}
