/*
 * Combines action, category and label strings, an Int-keyed string map and an Android Bundle into
 * one event.
 */
package com.garbelio.analytics.data

import android.os.Bundle
import androidx.core.os.bundleOf

data class GenericAnalyticsEvent(
    val action: String = "",
    val category: String = "",
    val label: String = "",
    val map: Map<Int, String> = emptyMap(),
    val bundle: Bundle = bundleOf()
) : AnalyticsEvent()
