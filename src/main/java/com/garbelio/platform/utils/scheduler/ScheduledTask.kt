/*
 * Cancel handle that stops the whole Timer and discards every task scheduled on it.
 */
package com.garbelio.platform.utils.scheduler

import java.util.Timer

internal class ScheduledTask(private val timer: Timer) : IScheduledTask {

    override fun cancel() {
        timer.cancel()
    }
}
