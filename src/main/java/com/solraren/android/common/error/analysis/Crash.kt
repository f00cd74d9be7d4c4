/*
 * Records one crash with its times, an ID, context and a thread report; as data classes, both
 * types compare by every field.
 */
package com.solraren.android.common.error.analysis

public data class Crash(
    val timestamp: Long,
    val context: CrashContext,
    val crashId: Long,
    val relativeTime: Long,
    val threadReport: ThreadReport
) {
    public data class CrashContext(
        val projectId: Int,
        val sessionNumber: Int,
        val viewNumber: Int,
        val userId: String,
        val errorSource: String
    )
}
