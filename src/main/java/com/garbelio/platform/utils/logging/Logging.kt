package com.garbelio.platform.utils.logging

import java.util.logging.Level
import java.util.logging.Logger

// Log through java.util.logging, where CrashReportLogger (INFO and above) and the platform's handler pick it up.

fun Any.logTag(): String = javaClass.simpleName

fun logDebug(tag: String, message: String) = Logger.getLogger(tag).log(Level.FINE, message)

fun logInfo(tag: String, message: String) = Logger.getLogger(tag).log(Level.INFO, message)

fun logError(tag: String, message: String, throwable: Throwable? = null) =
    Logger.getLogger(tag).log(Level.SEVERE, message, throwable)

fun logError(tag: String, throwable: Throwable) = logError(tag, throwable.toString(), throwable)
