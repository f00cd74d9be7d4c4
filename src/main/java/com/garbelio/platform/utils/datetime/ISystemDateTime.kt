/*
 * Interface that supplies a current Calendar and the current Date.
 */
package com.garbelio.platform.utils.datetime

import java.util.Calendar
import java.util.Date

interface ISystemDateTime {
    fun calendar(): Calendar

    fun now(): Date
}
