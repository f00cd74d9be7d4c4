/*
 * Device-clock implementation: every call creates a fresh default Calendar, and now() takes its
 * time.
 */
package com.garbelio.platform.utils.datetime

import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class SystemDateTime @Inject constructor() : ISystemDateTime {

    override fun calendar() = Calendar.getInstance()

    override fun now() = calendar().time
}
