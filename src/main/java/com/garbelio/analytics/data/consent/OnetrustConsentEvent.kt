/*
 * One consent record: four boolean flags, nullable consentID, version, plus defaulted eventGroup
 * and eventType.
 */
package com.garbelio.analytics.data.consent

data class OnetrustConsentEvent (
    var eventGroup: String = "oneTrustConsent",
    var eventType: String = "userConsent",

    var c0001: Boolean,
    var c0002: Boolean,
    var c0003: Boolean,
    var c0004: Boolean,

    var consentID: String?,
    var version: String
)
