/*
 * Holds one SDK's id, name, optional description and mapped consent state.
 */
package com.lansano.otpublishers.headless.UI.DataModels

internal data class SDKItem(
    val id: String,
    val name: String,
    val description: String?,
    val consentState: ConsentState,
)
