/*
 * Handles a retry by logging a debug line, telling the view model to dismiss the error, and then
 * recording an analytics event for the retry button.
 */
package com.garbelio.ui

import com.garbelio.IOnSessionError
import com.garbelio.analytics.data.VeryServicesAnalyticsEvent
import com.garbelio.platform.utils.logging.logDebug

internal class SessionErrorSessionErrorScreenClosure2x1x6x1(private val viewModel: IOnSessionError) : () -> Unit {
    fun onRetryClick() {
        logDebug("longPress", "click")
        // Dismissal runs before the event is tracked, so the tracking call comes after the view
        // model has already been asked to dismiss the error.
        viewModel.dismissError()
        viewModel.trackEvent(
            VeryServicesAnalyticsEvent(
                "Session_Error_Screen_Retry_Button",
                label = "User_attempted_to_initialise_a_session_via_the_Try_Again_button"
            )
        )

    }

    override fun invoke() {
        onRetryClick()
    }

}
