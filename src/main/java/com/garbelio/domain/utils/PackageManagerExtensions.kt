package com.garbelio.domain.utils

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PackageManager.ApplicationInfoFlags
import android.content.pm.PackageManager.NameNotFoundException
import android.content.pm.PackageManager.PackageInfoFlags
import android.os.Build

/**
 *
 * Implementation of [PackageManager.getApplicationInfo] to get [ApplicationInfo] of package.
 * Also supports new API 33 + [PackageManager.ApplicationInfoFlags]
 *
 * @param packageName of the package to get for
 * @param flags bitmask of extra args for old/new API
 * @return [ApplicationInfo] for requested package
 */
@Throws(NameNotFoundException::class)
fun PackageManager.getApplicationInfoCompat(packageName: String, flags: Int = 0): ApplicationInfo {
    // On API 33 and later, the int-flags overload is deprecated, so the flags are widened to Long
    // and wrapped.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getApplicationInfo(packageName, ApplicationInfoFlags.of(flags.toLong()))
    } else {
        // Before API 33, only the int overload exists.
        getApplicationInfo(packageName, flags)
    }
}

/**
 *
 * Implementation of [PackageManager.getPackageInfo] to get [PackageInfo] of package.
 * Also supports new API 33 + [PackageManager.PackageInfoFlags]
 *
 * @param packageName of the package to get for
 * @param flags bitmask of extra args for old/new API
 * @return [PackageInfo] for requested package
 */
@Throws(NameNotFoundException::class)
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo {
    // On API 33 and later, this uses the PackageInfoFlags overload instead of the deprecated int
    // one. The same flag bits are passed as a Long.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageInfoFlags.of(flags.toLong()))
    } else {
        getPackageInfo(packageName, flags)
    }
}
