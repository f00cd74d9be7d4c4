/*
 * Opens the system share sheet for the link in a ShareButtonWebEvent, then records a share
 * analytics event and a debug log. A plain-text ACTION_SEND intent is wrapped in a chooser titled
 * from a string resource and started from the injected context. Any exception along the way is
 * logged and returned as Fail; otherwise the result is Success(true).
 */
package com.garbelio.product.usecase

import android.content.Context
import android.content.Intent
import com.garbelio.analytics.data.ShareAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.platform.base.AbstractUseCase
import com.garbelio.platform.base.Failure
import com.garbelio.platform.base.UseCaseResponse
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.product.R
import com.garbelio.webview.model.ShareButtonWebEvent
import javax.inject.Inject

class ShareProductUseCase @Inject constructor(
    private val context: Context,
    private val analyticsService: AnalyticsService
) : AbstractUseCase<Boolean, ShareButtonWebEvent>() {

    override suspend fun run(params: ShareButtonWebEvent): UseCaseResponse<Failure, Boolean> {
        return try {
            val shareURL = params.shareLink.toString()

            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareURL)
            shareIntent.type = "text/plain"

            val sharePanel = Intent.createChooser(
                shareIntent,
                context.resources.getString(R.string.firstStringId)
            )
            // Starting an activity from a context that is not an Activity, such as an application
            // context, needs this flag; without it startActivity throws and the call ends in the
            // Fail branch.
            sharePanel.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            context.startActivity(sharePanel)
            // This runs only after startActivity returns without throwing, so a launch that fails
            // is not reported as a share.
            analyticsService.sendAnalyticsEvent(ShareAnalyticsEvent(labelFB = params.shareLink.toString()))
            logDebug(tag = logTag(), message = "Share panel launched: $shareURL")

            UseCaseResponse.Success(true)
        } catch (exception: Exception) {
            logError(tag = logTag(), throwable = exception)
            UseCaseResponse.Fail(Failure())
        }
    }
}
