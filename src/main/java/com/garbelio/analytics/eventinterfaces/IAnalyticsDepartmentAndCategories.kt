/*
 * Declares two callbacks, one receiving a category viewed event and one a department viewed event,
 * with no default bodies.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.CategoryViewedAnalyticsEvent
import com.garbelio.analytics.data.DepartmentViewedAnalyticsEvent

interface IAnalyticsDepartmentAndCategories {

    fun categoriesViewed(analyticsEvent: CategoryViewedAnalyticsEvent)

    fun departmentViewed(analyticsEvent: DepartmentViewedAnalyticsEvent)
}
