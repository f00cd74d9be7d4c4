/*
 * Parcelable modal with a title, a body and a list of PresentModalActions; with no arguments it is
 * an empty modal with no actions.
 */
package com.garbelio.webview.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PresentModalWebEvent(
    var title: String = "",
    var body: String = "",
    var actions: List<PresentModalActions> = emptyList()
): Parcelable
