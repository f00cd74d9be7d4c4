/*
 * Lets a fetch under a key through at most once per timeout window, tracked with per-key
 * timestamps on the device uptime clock.
 */
package com.garbelio.services.networking

import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * Decides whether data under a key should be fetched again: once per [timeout].
 */
class RateLimiter<in KEY>(timeout: Int, timeUnit: TimeUnit) {
    private val timestamps = HashMap<@UnsafeVariance KEY, Long>()
    /**
     * For example, 5 minutes becomes 300000 ms.
     */
    private val timeout = timeUnit.toMillis(timeout.toLong())

    @Synchronized
    fun shouldFetch(key: KEY): Boolean {
        val lastFetched = timestamps[key]
        val now = SystemClock.uptimeMillis()
        // A key fetched at 1000 ms is refused up to and including 301000 ms with that timeout, and
        // allowed after it.
        if (lastFetched != null && now - lastFetched <= timeout) {
            return false
        }
        // The time is recorded only when a fetch is allowed.
        timestamps[key] = now
        return true
    }

    @Synchronized
    fun reset(key: KEY) {
        // The next call for this key is then allowed.
        timestamps.remove(key)
    }
}
