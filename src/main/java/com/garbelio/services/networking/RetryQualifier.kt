package com.garbelio.services.networking

/**
 * Allows a failed request under a key to be retried up to [maxRetries] times.
 */
class RetryQualifier<in KEY>(private val maxRetries: Int) {
    private val retries = HashMap<@UnsafeVariance KEY, Int>()

    @Synchronized
    fun shouldRetry(key: KEY): Boolean {
        val count = retries[key] ?: 0
        if (count >= maxRetries) {
            return false
        }
        retries[key] = count + 1
        return true
    }

    @Synchronized
    fun reset(key: KEY) {
        retries.remove(key)
    }
}
