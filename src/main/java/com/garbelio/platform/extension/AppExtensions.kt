/*
 * Guards that run a block inline by build type or API level.
 */
package com.garbelio.platform.extension

import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast

const val isRelease = true

/**
 * ifDebug and ifDebugAnd ignore their block, while ifRelease below runs it.
 */
inline fun ifDebug(block: () -> Unit) {}
inline fun ifDebugAnd(bool: Boolean, block: () -> Unit) {}
inline fun ifRelease(block: () -> Unit) = block()

@ChecksSdkIntAtLeast
inline fun ifApiLevel(buildNum: Int, block: () -> Unit) {
    // With buildNum 26, block runs on API 26 and above.
    if (Build.VERSION.SDK_INT >= buildNum) block()
}
