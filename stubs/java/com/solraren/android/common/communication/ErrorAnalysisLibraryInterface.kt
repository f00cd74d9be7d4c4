// Stand-in for the Solraren SDK's bridge from its core to the error-analysis module (not served by any registry): the
// members that CrashBuilder and buildCrashContext read.
package com.solraren.android.common.communication

interface ErrorAnalysisLibraryInterface {
    val sessionId: Int?

    fun getProjectInfo(): ProjectInfo

    fun getScreenViewTracker(): ScreenViewTracker?

    fun getUserId(): String?

    interface ProjectInfo {
        fun getProjectId(): Int?
    }

    interface ScreenViewTracker {
        fun getScreenViewStartTime(): Long

        fun getViewNumber(): Int
    }
}
