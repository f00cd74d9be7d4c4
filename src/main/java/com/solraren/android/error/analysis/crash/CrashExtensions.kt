/*
 * Builds a crash context from the library interface's project, session, view and user state,
 * putting 0 or an empty user id in place of any null value.
 */
package com.solraren.android.error.analysis.crash

import com.solraren.android.common.communication.ErrorAnalysisLibraryInterface
import com.solraren.android.common.error.analysis.Crash

fun ErrorAnalysisLibraryInterface.buildCrashContext(errorSource: String) = Crash.CrashContext(
        projectId = getProjectInfo().getProjectId() ?: 0,
        sessionNumber = this.sessionId ?: 0,
        viewNumber = this.getScreenViewTracker()?.getViewNumber() ?: 0,
        userId = this.getUserId() ?: "",
        errorSource = errorSource
    )
