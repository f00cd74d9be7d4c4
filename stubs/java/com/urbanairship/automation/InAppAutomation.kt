// Stand-in for Airship's InAppAutomation (com.urbanairship.automation, not served here): keeps whether in-app messages
// are paused and their message manager. Airship's server, which would send the messages, can't be had.
package com.urbanairship.automation

import com.urbanairship.iam.InAppMessageManager

class InAppAutomation private constructor() {
    var isPaused = false
    val inAppMessageManager = InAppMessageManager()

    companion object {
        private val instance = InAppAutomation()

        @JvmStatic
        fun shared() = instance
    }
}
