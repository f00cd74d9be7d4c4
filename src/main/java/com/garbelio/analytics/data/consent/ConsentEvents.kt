/*
 * Builds consent GenericAnalyticsEvents whose action and category are fixed, so only the label
 * varies.
 */
package com.garbelio.analytics.data.consent

import com.garbelio.analytics.data.GenericAnalyticsEvent

private const val ONE_TRUST = "OneTrust"
private const val CATEGORY = "AnalyticsConsent"
fun getConsentEvent(label: String): GenericAnalyticsEvent =
    GenericAnalyticsEvent(action = ONE_TRUST, category = CATEGORY, label = label)
