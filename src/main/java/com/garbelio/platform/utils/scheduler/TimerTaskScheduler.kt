/*
 * Implements the scheduler with a dedicated java.util.Timer thread for each call, named with the
 * given name. Each call wraps the lambda in a TimerTask and returns a ScheduledTask that cancels
 * that Timer.
 */
package com.garbelio.platform.utils.scheduler

import java.util.Date
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

class TimerTaskScheduler @Inject constructor() : IScheduler {

    override fun schedule(
        name: String,
        date: Date,
        task: (() -> Unit),
    ): IScheduledTask {
        // Each task gets its own Timer, so cancelling one handle never stops another task.
        val timer = Timer(name)
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    task()
                }
            },
            date
        )
        return ScheduledTask(timer)
    }

    override fun scheduleAtFixedRate(name: String, tickRate: Long, task: () -> Unit): IScheduledTask {
        val timer = Timer(name)
        // Zero delay makes the first run start at once; runs then repeat every tickRate
        // milliseconds, and Timer rejects a tickRate of zero or less.
        timer.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    task()
                }
            },
            0L,
            tickRate
        )
        return ScheduledTask(timer)
    }
}
