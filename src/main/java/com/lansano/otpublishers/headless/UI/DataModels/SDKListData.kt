/*
 * Bundles the settings for rendering an SDK list: a description toggle, nullable color strings, a
 * consent label, text and search-bar properties, and two UI property objects, of which
 * otPCUIProperty may be null. It has no logic, and callers read the fields directly.
 */
package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.UIProperty.OTPCUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.OTSdkListUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.SearchBarProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty

data class SDKListData(
    val showSdkDescription: Boolean,
    val backButtonColor: String?,
    val backgroundColor: String?,
    val filterOnColor: String?,
    val filterOffColor: String?,
    val dividerColor: String?,
    val toggleThumbColorOn: String?,
    val toggleThumbColorOff: String?,
    val toggleTrackColor: String?,
    val consentLabel: String,
    val summaryTitle: TextProperty,
    val summaryDescription: TextProperty,
    val searchBarProperty: SearchBarProperty,
    val allowAllToggleTextProperty: TextProperty,
    val otSdkListUIProperty: OTSdkListUIProperty,
    val otPCUIProperty: OTPCUIProperty?,
)
