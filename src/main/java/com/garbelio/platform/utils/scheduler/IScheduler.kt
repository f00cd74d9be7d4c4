/*
 * Schedules a named task to run once at a given date, or repeatedly at a fixed rate, and returns a
 * handle that cancels it.
 */
package com.garbelio.platform.utils.scheduler

import java.util.Date

interface IScheduler {
    fun schedule(
        name: String,
        date: Date,
        task: (() -> Unit),
    ): IScheduledTask

    fun scheduleAtFixedRate(
        name: String,
        tickRate: Long,
        task: (() -> Unit),
    ): IScheduledTask
}
