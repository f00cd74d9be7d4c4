/*
 * Sends screen views, web navigation and completed transactions to the static `Solraren` API. It
 * also passes consent changes to `Solraren.optIn` and `optOut` using the application context. The
 * class holds no state of its own, so each call goes straight to `Solraren`, and app start simply
 * opts in.
 */
package com.garbelio.analytics.sdks

import android.content.Context

import com.solraren.android.Solraren
import com.solraren.android.api.model.CustomVar
import com.solraren.android.api.model.Transaction
import com.garbelio.analytics.data.AppStartAnalyticsEvent
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.data.TransactionAnalyticsEvent
import com.garbelio.analytics.data.WebNavigationAnalyticsEvent
import com.garbelio.analytics.data.consent.ConsentSDK
import com.garbelio.analytics.eventinterfaces.IAnalyticsAppStart
import com.garbelio.analytics.eventinterfaces.IAnalyticsCheckoutComplete
import com.garbelio.analytics.eventinterfaces.IAnalyticsNavigation
import com.garbelio.analytics.eventinterfaces.IAnalyticsWebNavigation
import com.garbelio.analytics.eventinterfaces.IConsentSDK
import com.garbelio.consent.IConsentController
import com.garbelio.data.qualifier.AppContext
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SolraRenAnalyticsSDK @Inject constructor(@AppContext private val context: Context): IConsentSDK, IConsentController, IAnalyticsAppStart, IAnalyticsNavigation, IAnalyticsCheckoutComplete, IAnalyticsWebNavigation {

    override val consentSDKId: ConsentSDK = ConsentSDK.SolraRenService

    override fun logNavigation(event: NativeNavigationAnalyticsEvent) {
        if (event.customVariables.isNotEmpty()) {
            val variables = mutableListOf<CustomVar>()
            // Custom variables are numbered by their position from 0, so variables a and b become
            // CustomVar(0, a) and CustomVar(1, b).
            event.customVariables.forEachIndexed { index, variable ->
                variables.add(CustomVar(index, variable.name, variable.value))
            }

            // With variables the page name is category/screen, for example "shop/basket". Without
            // them only the screen is sent, so one screen can be reported under two names.
            Solraren.send("${event.category}/${event.screen}", *variables.toTypedArray())
        } else {
            Solraren.send(event.screen)
        }
    }

    override fun logNavigation(event: WebNavigationAnalyticsEvent) {
        Solraren.send(event.screen)
    }

    override fun checkoutComplete(event: TransactionAnalyticsEvent) {
        // The transaction is reported with its subtotal rather than its total, and it is tagged
        // with the order id.
        Solraren.sendTransaction(
            Transaction.builder(event.transaction.subtotal, event.transaction.currency)
                .id(event.transaction.orderID)
                .build())
    }

    override fun onAppStart(event: AppStartAnalyticsEvent) {
        optIn()
    }

    override fun optIn() {
        Solraren.optIn(context)
        // The user id is logged after opting in so that the active id can be checked in debug
        // output.
        logDebug(logTag(), "SolraRen id ${Solraren.getUserId()}")
    }

    override fun optOut() {
        Solraren.optOut(context)
    }
}
