/*
 * A suspend function object, usable wherever a suspend (CoroutineScope) -> Unit lambda is
 * expected, that records analytics from an IAddedToBasketViewModel. It always sends an experiment
 * event with the configured experimentation id, then sends a product-visible event only when the
 * configuration is on.
 */
package com.garbelio.product

import com.garbelio.analytics.data.ExperimentationAnalyticsEvent
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.product.viewmodel.IAddedToBasketViewModel

import kotlinx.coroutines.CoroutineScope

internal class AddedToBasketModelAddedToBasketSheetClosure2x1x1(
    private val model: IAddedToBasketViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This event is sent whether isOn is true or false, so both variants of the experiment are
        // recorded.
        model.trackEvent(
            ExperimentationAnalyticsEvent(
                category = "Experiments",
                action = "Fire",
                ids = listOf(model.configuration.experimentationId)
            )
        )
        if (model.configuration.isOn) {
            model.trackEvent(
                GenericAnalyticsEvent(
                    category = "Product add on sale",
                    action = "UX",
                    label = "Product Visible",
                )
            )
        }
    }
}
