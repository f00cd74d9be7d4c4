package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.SelectItemAnalyticsEvent

/**
 * To be implemented by an Analytics provider e.g. TealiumSDK
 */
interface IAnalyticsSelectItem {

    /**
     * The event is non-null, and there is no default, so every implementer must handle selection.
     */
    fun selectItem(selectItemEvent: SelectItemAnalyticsEvent)
}
