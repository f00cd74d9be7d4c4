/*
 * Two referrer kinds, INSTALL and LAUNCH, one of which every ReferrerAnalyticsEvent must name.
 */
package com.garbelio.analytics.data

enum class ReferrerType {
    INSTALL,
    LAUNCH
}
