/*
 * Converts between dp and px using the system display density rather than the density of a given
 * context.
 */
package com.garbelio.platform.extension

import android.content.res.Resources

val Int.toDp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()
/**
 * Int results are truncated: at density 2.625, 10.toPx gives 26 and 10.toDp gives 3.
 */
val Int.toPx: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
val Float.toDp: Float get() = this / Resources.getSystem().displayMetrics.density
val Float.toPx: Float get() = this * Resources.getSystem().displayMetrics.density
