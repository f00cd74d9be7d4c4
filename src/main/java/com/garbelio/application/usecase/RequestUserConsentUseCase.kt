/*
 * Requests user consent by passing the injected activity, which must be a FragmentActivity, and
 * the force flag to the consent manager.
 */
package com.garbelio.application.usecase

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.garbelio.consent.IConsentManager
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class RequestUserConsentUseCase @Inject constructor(
    @ActivityContext private val context: Context,
    private val consentManager: IConsentManager
) : IRequestUserConsentUseCase {

    override fun requestConsent(force: Boolean): Boolean {
        consentManager.requestConsent(context as FragmentActivity, force)
        // Reports true whatever the manager does.
        return true
    }
}
