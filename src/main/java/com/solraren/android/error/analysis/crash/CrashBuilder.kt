/*
 * Assembles a Crash from a thread report, adding library context, a random non-negative id, and
 * the time since the current screen view began.
 */
package com.solraren.android.error.analysis.crash

import com.solraren.android.common.communication.ErrorAnalysisLibraryInterface
import com.solraren.android.common.error.analysis.Crash
import com.solraren.android.common.error.analysis.ThreadReport
import java.util.UUID

internal object CrashBuilder {
    /**
     * With no screen view tracker the start time is 0, so relativeTime equals the crash timestamp;
     * otherwise, for example, 10500 − 10000 = 500.
     */
    fun buildCrash(
        libraryInterface: ErrorAnalysisLibraryInterface,
        threadReport: ThreadReport,
        errorSource: String,
        crashTimeInMillis: Long = System.currentTimeMillis()
    ): Crash = Crash(
        timestamp = crashTimeInMillis,
        context = libraryInterface.buildCrashContext(errorSource),
        crashId = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE,
        relativeTime = crashTimeInMillis - (libraryInterface.getScreenViewTracker()?.getScreenViewStartTime() ?: 0L),
        threadReport = threadReport,
    )
}
