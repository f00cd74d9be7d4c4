/*
 * Works out which link opened the app and records it as a referrer analytics event. invoke runs
 * the Facebook deferred app link lookup and the Firebase dynamic link lookup in parallel, each
 * turning a callback API into a suspend call. It prefers the Firebase link, then the Facebook
 * link, then the intent's own data URI. The event is tagged INSTALL on first run and LAUNCH
 * otherwise.
 */
package com.garbelio.application.usecase

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.facebook.applinks.AppLinkData
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.garbelio.analytics.data.ReferrerAnalyticsEvent
import com.garbelio.analytics.data.ReferrerType
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.platform.utils.logging.logError
import com.garbelio.services.interceptor.IApplicationStatusModel
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class LaunchReferrerUseCase @Inject constructor(
    @ActivityContext private val context: Context,
    private val analyticsService: AnalyticsService,
    private val statusModel: IApplicationStatusModel
) {
    /**
     * The injected context must be an Activity, or construction throws ClassCastException.
     */
    private val mainActivity = context as Activity

    private suspend fun facebookDeferredLink(): String? = suspendCoroutine {
        AppLinkData.fetchDeferredAppLinkData(mainActivity.applicationContext) { appLinkData ->
            try {
                // Missing link data or a missing target URI resumes with null, so invoke falls
                // back to the raw intent data.
                it.resume(appLinkData?.targetUri?.toString())
            } catch (e: IllegalArgumentException) {
                logError("Launch Referrer", "Launch referrer exception ${e.message}", e)
                it.resume(null)
            }
        }
    }

    private suspend fun firebaseDeferredLink(intent: Intent): String? = suspendCoroutine {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData ->
                it.resume(pendingDynamicLinkData?.link?.toString())
            }
            .addOnFailureListener { _ ->
                it.resume(null)
            }
    }

    suspend operator fun invoke(passedIntent: Intent? = null): String = coroutineScope {
        // With no intent at all, this returns an empty string and sends no event.
        val intent = passedIntent ?: mainActivity.intent ?: return@coroutineScope ""
        var result = intent.data?.toString() ?: ""
        val referrer = mainActivity.referrer?.toString()
        val facebookLink = async {
            facebookDeferredLink()
        }
        val firebaseLink = async {
            firebaseDeferredLink(intent)
        }
        //Search for link in this order - firebase dynamic link, facebook deeplink, raw intent
        firebaseLink.await()?.let {
            result = it
        } ?: facebookLink.await()?.let { result = it }

        analyticsService.sendAnalyticsEvent(
            ReferrerAnalyticsEvent(
                result,
                if (statusModel.isAppFirstRun) ReferrerType.INSTALL
                else ReferrerType.LAUNCH,
                referrer
            )
        )
        result
    }

}
