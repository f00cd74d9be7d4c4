// Stand-in for Airship's InAppMessageManager (com.urbanairship.iam, not served here): keeps the least time between two
// in-app messages.
package com.urbanairship.iam

import java.util.concurrent.TimeUnit

class InAppMessageManager internal constructor() {
    var displayIntervalMillis = 0L
        private set

    fun setDisplayInterval(time: Long, timeUnit: TimeUnit) {
        displayIntervalMillis = timeUnit.toMillis(time)
    }
}
