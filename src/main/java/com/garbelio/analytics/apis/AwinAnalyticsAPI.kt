/*
 * Records an affiliate click id (awc) from the referrer link and sends it with each completed
 * order to a remote tracker. logReferrer stores the id in shared preferences, and checkoutComplete
 * reads it back for the request. A referrer therefore has to be logged before checkout for its id
 * to travel with the order; otherwise an empty value is sent. The order request is queued
 * asynchronously through Retrofit, and its outcome is only logged.
 */
package com.garbelio.analytics.apis

import android.content.SharedPreferences
import androidx.core.content.edit
import com.garbelio.analytics.data.ReferrerAnalyticsEvent
import com.garbelio.analytics.data.TransactionAnalyticsEvent
import com.garbelio.analytics.data.consent.ConsentSDK
import com.garbelio.analytics.eventinterfaces.IAnalyticsCheckoutComplete
import com.garbelio.analytics.eventinterfaces.IAnalyticsReferrer
import com.garbelio.analytics.eventinterfaces.IConsentSDK
import com.garbelio.analytics.utils.productParts
import com.garbelio.analytics.utils.status
import com.garbelio.analytics.utils.subTotal
import com.garbelio.domain.extensions.getValueFromQueryString
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.utils.MERCHANT_ID
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.analytics.awin.IAwinRemoteTracker
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Awin affiliate tracking: keeps the Awin click id (awc) of the link the app was opened with and reports each
 * completed order to Awin's conversion pixel with it.
 */
@Singleton
class AwinAnalyticsAPI @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val api: IAwinRemoteTracker,
    private val appPrefs: SharedPreferences,
    private val applicationStatusModel: ApplicationStatusModel
) : IConsentSDK, IAnalyticsReferrer, IAnalyticsCheckoutComplete {

    /**
     * Key by which the consent handling refers to this tracker.
     */
    override val consentSDKId: ConsentSDK = ConsentSDK.AwinAnalyticsService

    override fun logReferrer(referrer: ReferrerAnalyticsEvent) {
        // The same name serves as the query parameter looked up in the referrer and as the
        // preference key.
        val awc = referrer.referrer.getValueFromQueryString(AWC)
        // An empty lookup result leaves any stored id in place, so a later link without the
        // parameter does not erase it. A new non-empty id overwrites the old one.
        if (awc.isNotEmpty()) appPrefs.edit { putString(AWC, awc) }
    }

    /**
     * Builds one request per transaction. p1 is the logged-in profile id, or empty when there is
     * no user. Parts and amount come from the item list, and test is "1" only on automation test
     * runs, null otherwise.
     */
    override fun checkoutComplete(checkoutCompleteEvent: TransactionAnalyticsEvent) {
        with(checkoutCompleteEvent.transaction) {
            api.checkoutComplete(
                merchant = MERCHANT_ID,
                p1 = sessionRepository.user?.loggedInProfileID.orEmpty(),
                orderReference = orderID,
                currencyCode = currency,
                voucherCode = voucher,
                parts = items.productParts(),
                awc = appPrefs.getString(AWC, "").orEmpty(),
                status = status(),
                versionNumber = applicationStatusModel.installedVersionNumber.toString(),
                amount = items.subTotal(),
                ch = CHANNEL,
                test = if (applicationStatusModel.isAutomationTest) "1" else null
            ).enqueue(object : Callback<ResponseBody> {
                // Retrofit calls this for every HTTP response, error statuses included; only the
                // status code is logged and nothing is retried.
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    logDebug(logTag(), "Awin conversion $orderID: ${response.code()}")
                }

                // Network or conversion failures end here. The error is logged, and the conversion
                // is not sent again.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    logError(logTag(), t)
                }
            })
        }
    }

    companion object {
        private const val AWC = "awc"
        /**
         * Channel value sent as ch with every conversion.
         */
        private const val CHANNEL = "aw"
    }
}
