/*
 * Wraps a list of OnetrustConsentEvent records as a single object.
 */
package com.garbelio.analytics.data.consent

data class OnetrustConsentEventsList (
    var events: List<OnetrustConsentEvent>
)
