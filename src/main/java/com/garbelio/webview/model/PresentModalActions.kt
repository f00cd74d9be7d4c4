/*
 * Parcelable title, type and data for one modal action, each defaulting to an empty string.
 */
package com.garbelio.webview.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PresentModalActions(
    var title: String = "",
    var type: String = "",
    var data: String = "",
): Parcelable
