/*
 * Handle returned by a scheduler that lets the caller stop its task.
 */
package com.garbelio.platform.utils.scheduler

interface IScheduledTask {
    fun cancel()
}
