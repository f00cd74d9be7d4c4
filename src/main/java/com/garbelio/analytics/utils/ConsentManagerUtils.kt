/*
 * Turns a OneTrust group's consent status into a boolean. Only DENY gives false, and every other
 * status counts as consent.
 */
package com.garbelio.analytics.utils

import com.garbelio.consent.ConsentStatus
import com.garbelio.consent.OneTrustConsentManager

fun getConsentForGroup(consentManager: OneTrustConsentManager, id: OneTrustConsentManager.ConsentGroupId) = when(consentManager.getGroupConsentStatus(id)) {
    ConsentStatus.DENY -> false
    else -> true
}
