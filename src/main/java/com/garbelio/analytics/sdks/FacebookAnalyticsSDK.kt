/*
 * Sends basket, product-view and completed-purchase events to the Facebook app-events logger, but
 * only while the user has opted in. A single logger is kept in `tracker`. It is created in `optIn`
 * only once the Facebook SDK reports it is initialised, and it is cleared in `optOut`. Every
 * logging method calls it with a safe call, so events that arrive before opt-in or after opt-out
 * are dropped without error. App start runs the same path as an explicit opt-in.
 */
package com.garbelio.analytics.sdks

import android.content.Context

import androidx.core.os.bundleOf

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.garbelio.analytics.data.AppStartAnalyticsEvent
import com.garbelio.analytics.data.BasketAnalyticsEvent
import com.garbelio.analytics.data.ProductViewedAnalyticsEvent
import com.garbelio.analytics.data.TransactionAnalyticsEvent
import com.garbelio.analytics.data.consent.ConsentSDK
import com.garbelio.analytics.eventinterfaces.IAnalyticsAddedToBasket
import com.garbelio.analytics.eventinterfaces.IAnalyticsAppStart
import com.garbelio.analytics.eventinterfaces.IAnalyticsCheckoutComplete
import com.garbelio.analytics.eventinterfaces.IAnalyticsProductViewed
import com.garbelio.analytics.eventinterfaces.IConsentSDK
import com.garbelio.consent.IConsentController
import com.garbelio.data.qualifier.AppContext

import java.math.BigDecimal
import java.util.Currency

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FacebookAnalyticsSDK @Inject constructor(@AppContext private val context: Context): IConsentSDK, IConsentController, IAnalyticsAppStart, IAnalyticsAddedToBasket, IAnalyticsCheckoutComplete, IAnalyticsProductViewed  {
    override val consentSDKId: ConsentSDK = ConsentSDK.FacebookAnalyticsService

    /**
     * Null means there is no consent or the SDK did not initialise, and every log call then does
     * nothing.
     */
    private var tracker: AppEventsLogger? = null

    override fun addedToBasket(event: BasketAnalyticsEvent) {
        // Events without content are ignored and nothing is logged.
        event.content?.let { content ->
            tracker?.logEvent(
                "fb_mobile_add_to_cart",
                bundleOf(
                    "fb_content_id" to content.productsString,
                    "fb_currency" to content.currencyCode,
                    "fb_content_type" to "product"
                )
            )
        }
    }

    override fun checkoutComplete(event: TransactionAnalyticsEvent) {
        with(event.transaction) {
            // The content id is a bracketed list of quoted product ids, so products 12 and 34 give
            // ["12","34"].
            tracker?.logPurchase(BigDecimal.valueOf(total.toDouble()), Currency.getInstance(currency),  bundleOf(
                "fb_currency" to "GBP",
                "fb_content_type" to "product",
                "fb_order_id" to orderID,
                "Customer Type" to customerStatus,
                "Payment Type" to paymentType,
                "fb_content_id" to items.joinToString(",", "[", "]") { "\"${it.product.id}\"" }
            ))
        }

    }

    override fun onAppStart(event: AppStartAnalyticsEvent) {
        optIn()
    }

    override fun optIn() {
        // Auto-init is enabled before `fullyInitialize`, and the `isInitialized` check below
        // decides whether logging starts at all.
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()

        if (FacebookSdk.isInitialized()) {
            // Repeated opt-ins keep the existing logger instead of creating a new one.
            if (tracker == null) {
                tracker = AppEventsLogger.newLogger(context)
            }
            FacebookSdk.setAdvertiserIDCollectionEnabled(true)
            FacebookSdk.setAutoLogAppEventsEnabled(true)
        }
    }

    override fun optOut() {
        // Dropping the logger first makes every later event method a no-op until the next opt-in.
        tracker = null
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        FacebookSdk.setAdvertiserIDCollectionEnabled(false)
    }

    override fun productViewed(event: ProductViewedAnalyticsEvent) {
        val bundle = bundleOf(
            "fb_content_id" to event.content.productsString,
            "fb_content_type" to "product"
        )

        tracker?.logEvent("fb_mobile_content_view", bundle)
    }
}
