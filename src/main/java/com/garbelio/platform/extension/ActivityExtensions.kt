/*
 * Activity helpers for reading the referrer, getting display metrics, blocking screenshots and
 * showing the up arrow.
 */
package com.garbelio.platform.extension

import android.app.Activity
import android.util.DisplayMetrics
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import androidx.appcompat.app.ActionBar

/**
 * Prefers the intent's data URI over the referrer and returns an empty string when both are null.
 */
fun Activity.checkReferrer(): String =
    intent?.data?.toString() ?: referrer?.toString() ?: ""

fun Activity.displayMetrics(): DisplayMetrics =
    DisplayMetrics().apply {
        windowManager.defaultDisplay.getMetrics(this)
    }

fun Activity.secureScreen(on: Boolean) {
    // FLAG_SECURE blocks screenshots of this window.
    if (on) window.addFlags(FLAG_SECURE)
    else window.clearFlags(FLAG_SECURE)
}

fun ActionBar.showUpArrow(visible: Boolean) { setDisplayHomeAsUpEnabled(visible); setHomeButtonEnabled(visible) }

const val REFERRER_NAME = "android.intent.extra.REFERRER_NAME"
