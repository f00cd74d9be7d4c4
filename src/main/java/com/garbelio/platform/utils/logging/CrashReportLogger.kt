/*
 * Forwards java.util.logging records to Firebase Crashlytics. Once setup() attaches an instance to
 * the root logger, each published record at INFO or above becomes a Crashlytics log line, and any
 * attached throwable is recorded as an exception. The companion holds one shared Crashlytics
 * reference, resolved when the companion is first loaded. If that lookup throws, the reference
 * stays null and every call here does nothing. The static setters attach custom keys and a user id
 * to later reports.
 */
package com.garbelio.platform.utils.logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogManager
import java.util.logging.LogRecord

class CrashReportLogger : Handler() {
    override fun close() {
        // Nothing to do if we never opened any resources
    }

    override fun flush() {
        // Nothing to flush here
    }

    override fun isLoggable(record: LogRecord?): Boolean {
        return super.isLoggable(record)
    }

    override fun publish(record: LogRecord) {
        val tag = record.loggerName
        val level = record.level
        val androidLevel = getAndroidLevel(level)

        // Only report INFO levels or above
        if (androidLevel >= Log.INFO) {
            crashlytics?.log("[$tag] ${record.message}")
            if (record.thrown != null) {
                crashlytics?.recordException(record.thrown)
            }
        }
    }

    /**
     * Matches by exact value, so CONFIG, FINE and custom levels fall to DEBUG and are not
     * reported; for example, WARNING (900) maps to Log.WARN.
     */
    private fun getAndroidLevel(level: Level): Int {
        val intValue = level.intValue()
        return if (intValue == Level.SEVERE.intValue()) {
            Log.ERROR
        } else if (intValue == Level.WARNING.intValue()) {
            Log.WARN
        } else if (intValue == Level.INFO.intValue()) {
            Log.INFO
        } else {
            Log.DEBUG
        }
    }

    companion object {
        // Stays null when Firebase isn't available
        private val crashlytics: FirebaseCrashlytics? = try {
            FirebaseCrashlytics.getInstance()
        } catch (_: Throwable) {
            null
        }

        @JvmStatic
        fun setString(key: String, value: String) {
            crashlytics?.setCustomKey(key, value)
        }

        @JvmStatic
        fun setUserIdentifier(identifier: String) {
            crashlytics?.setUserId(identifier)
        }

        fun setup() {
            val rootLogger = LogManager.getLogManager().getLogger("")
            rootLogger.addHandler(CrashReportLogger())
            // Setting ALL lets every record reach publish, which applies its own INFO cutoff.
            rootLogger.level = Level.ALL
        }
    }
}
