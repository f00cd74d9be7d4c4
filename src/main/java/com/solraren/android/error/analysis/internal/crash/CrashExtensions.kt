/*
 * Converts the crash domain model into protobuf messages. toCrashProto is the entry point: it
 * nests the crash context and then one thread report, choosing the Android or React Native
 * converter by subtype. Those converters in turn use the smaller helpers for stack traces,
 * threads, frames and app info. Android exception causes are converted recursively, so a cause
 * chain becomes nested ErrorStackTrace messages. toCrashInfoProto instead produces a lighter
 * CrashSrEvent summary without any thread data.
 */
package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.common.error.analysis.Crash
import com.solraren.android.common.error.analysis.ThreadReport
import com.solraren.android.sdk.AndroidThreadReportProto
import com.solraren.android.sdk.CrashContextProto
import com.solraren.android.sdk.CrashProto
import com.solraren.android.sdk.CrashSrEvent
import com.solraren.android.sdk.ReactNativeThreadReportProto
import com.solraren.android.sdk.ThreadReportProto

internal fun ThreadReport.AndroidThreadReport.ExceptionData.toExceptionDataProto() =
    AndroidThreadReportProto.ErrorStackTrace.ExceptionData.newBuilder()
        .setMessage(message)
        .setClazz(clazz)
        .build() as AndroidThreadReportProto.ErrorStackTrace.ExceptionData

/**
 * Exception and cause are set only when present because protobuf builder setters do not take null.
 * The cause goes through this same function, so a chain A → B → C yields three nested messages,
 * one recursive call per link.
 */
internal fun ThreadReport.AndroidThreadReport.ErrorStackTrace.toErrorStackTraceProto(): AndroidThreadReportProto.ErrorStackTrace {
    val errorStackTrace = AndroidThreadReportProto.ErrorStackTrace.newBuilder()
        .setThreadId(threadId.toInt())
        .setOverflowCount(overflowCount)
        .addAllFrames(frames.map { frame -> frame.toFrameProto() })

    // Only add the exception if it's available
    exception?.let { exception -> errorStackTrace.setException(exception.toExceptionDataProto()) }

    // Only add the cause if it's available
    cause?.let { cause -> errorStackTrace.setCause(cause.toErrorStackTraceProto()) }

    return errorStackTrace.build() as AndroidThreadReportProto.ErrorStackTrace
}

/**
 * Each frame becomes a Frame message wrapping a JavaFrame that carries depth, file, class, method,
 * line and column.
 */
internal fun ThreadReport.AndroidThreadReport.Frame.toFrameProto() =
    AndroidThreadReportProto.Frame.newBuilder()
        .setJavaFrame(
            AndroidThreadReportProto.JavaFrame
                .newBuilder()
                .setDepth(depth)
                .setFile(file)
                .setClazz(clazz)
                .setMethod(method)
                .setLine(line)
                .setColumn(column)
                .build() as AndroidThreadReportProto.JavaFrame
        )
        .build() as AndroidThreadReportProto.Frame

/**
 * Frames keep the list order of the thread's frames.
 */
internal fun ThreadReport.AndroidThreadReport.ThreadData.toThreadDataProto() =
    AndroidThreadReportProto.ThreadData.newBuilder()
        .setThreadId(threadId.toInt())
        .setThreadName(threadName)
        .addAllFrames(frames.map { function -> function.toFrameProto() })
        .build() as AndroidThreadReportProto.ThreadData

internal fun Crash.CrashContext.toCrashContextProto(): CrashContextProto =
    CrashContextProto.newBuilder()
        .setProjectId(projectId)
        .setSessionNumber(sessionNumber)
        .setViewNumber(viewNumber)
        .setUserId(userId)
        .setErrorSource(errorSource)
        .build() as CrashContextProto

/**
 * Context, crash id and relative time are copied directly, and the thread report is attached last.
 */
internal fun Crash.toCrashProto() =
    CrashProto.newBuilder()
        .setContext(context.toCrashContextProto())
        .setOsToAndroid()
        .setCrashId(crashId)
        .setRelativeTime(relativeTime)
        .run {
            // The value of when is the builder that build() runs on, so it must cover every
            // ThreadReport subtype, and a new subtype needs a branch here. this@toCrashProto is
            // needed because inside run, this is the builder.
            when (val report = this@toCrashProto.threadReport) {
                is ThreadReport.AndroidThreadReport -> setThreadReport(report.toAndroidThreadReportProto())
                is ThreadReport.ReactNativeThreadReport -> setThreadReport(report.toReactNativeThreadReportProto())
            }
        }
        .build() as CrashProto

private fun ThreadReport.ReactNativeThreadReport.AppInfo.toAppInfoProto() =
    ReactNativeThreadReportProto.AppInfo.newBuilder()
        .setBuildNumber(buildNumber)
        .setPackageName(packageName)
        .setVersion(version)
        .apply {
            // jsVersion is optional: it is set only when non-null and is otherwise left unset in
            // the message.
            this@toAppInfoProto.jsVersion?.let { setJsVersion(it) }
        }
        .build() as ReactNativeThreadReportProto.AppInfo

private fun ThreadReport.ReactNativeThreadReport.Exception.toExceptionProto() =
    ReactNativeThreadReportProto.Exception.newBuilder()
        .setDescription(description)
        .setType(type)
        .addAllFrames(frames.map { it.toReactFrameProto() })
        .build() as ReactNativeThreadReportProto.Exception

private fun ThreadReport.ReactNativeThreadReport.Frame.toReactFrameProto() =
    ReactNativeThreadReportProto.Frame.newBuilder()
        .setColumn(column)
        .setFile(file)
        .setFrameId(frameId)
        .setLineNumber(lineNumber)
        .setMethodName(methodName)
        .build() as ReactNativeThreadReportProto.Frame

/**
 * Wraps the Android report in the Android field of a ThreadReportProto, so the crash proto can
 * hold either report kind through one setThreadReport call.
 */
internal fun ThreadReport.AndroidThreadReport.toAndroidThreadReportProto() =
ThreadReportProto.newBuilder()
        .setAndroidThreadReport(
            AndroidThreadReportProto.newBuilder()
                .setPackageName(packageName)
                .setApplicationVersion(applicationVersion)
                .setErrorStackTrace(errorStackTrace.toErrorStackTraceProto())
                .setMappingVersion(mappingVersion)
                .addAllThreads(threads.map { it.toThreadDataProto() })
                .build() as AndroidThreadReportProto
        )
        .build() as ThreadReportProto

/**
 * The React Native counterpart fills the React Native field of the same wrapper message.
 */
internal fun ThreadReport.ReactNativeThreadReport.toReactNativeThreadReportProto(): ThreadReportProto =
    ThreadReportProto.newBuilder()
        .setReactNativeThreadReport(
            ReactNativeThreadReportProto
                .newBuilder()
                .setAppInfo(appInfo.toAppInfoProto())
                .setException(exception.toExceptionProto())
                .setTimestamp(timestamp)
                .build() as ReactNativeThreadReportProto
        )
        .build() as ThreadReportProto

/**
 * Builds a summary event rather than a proto, carrying only the timing, the id and the error
 * source, with no thread report.
 */
internal fun Crash.toCrashInfoProto(): CrashSrEvent =
    CrashSrEvent(
        crashTime = timestamp,
        crashId = crashId,
        crashRelativeTime = relativeTime,
        errorSource = context.errorSource
    )
