/*
 * Returns a new builder from CrashEventMessage.builder().
 */
package com.solraren.android.sdk

object EventBuilderFactory {
    fun createEventBuilder(message: String, category: String): CrashEventMessage.SrEventBuilder {
        val eventBuilder = CrashEventMessage.builder()
        return eventBuilder
    }
}
