package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.consent.ConsentSDK

/**
 * To be implemented by a Privacy provider e.g. OneTrust
 */
interface IConsentSDK {

    /**
     * Identifies the consent SDK.
     */
    val consentSDKId: ConsentSDK

    /**
     * Should provide bypass for app flavors/builds which require
     * cookie/privacy consent to be handled differently.
     * @return Boolean, false by default.
     */
    fun overrideOnetrust(value: String = ""): Boolean = false
}
