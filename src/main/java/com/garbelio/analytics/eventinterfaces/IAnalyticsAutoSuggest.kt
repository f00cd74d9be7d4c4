/*
 * Declares two separate callbacks, one taking a brand suggestion event and one taking a product
 * suggestion event.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.BrandSuggestionAnalyticsEvent
import com.garbelio.analytics.data.ProductSuggestionAnalyticsEvent

interface IAnalyticsAutoSuggest {

    fun suggestedBrand(brandSuggestionEvent: BrandSuggestionAnalyticsEvent)

    fun suggestedProduct(productSuggestionEvent: ProductSuggestionAnalyticsEvent)
}
