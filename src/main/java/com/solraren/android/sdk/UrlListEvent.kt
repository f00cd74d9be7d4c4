/*
 * Wraps a list of URLs, converting it to a CrashEventMessage with each URL added in order, and
 * compares events by list contents.
 */
package com.solraren.android.sdk

internal class UrlListEvent(urls: ArrayList<String>) : UrlListEventBase(0) {
    /**
     * Stored without copying, so later edits to the caller's list change this event.
     */
    private val urls: List<String> = urls

    override fun toProto(): CrashEventMessage {
        val urlsBuilder = UrlsProto.newBuilder()
        for (url in this.urls) {
            urlsBuilder.addUrls(url)
        }
        return CrashEventMessage.newBuilder().setUrls(urlsBuilder.build()).build()
    }

    public override fun equals(any: Any?): Boolean {
        if (any is UrlListEvent) {
            return this.urls == any.urls
        }
        return false
    }

    public override fun hashCode(): Int {
        return this.urls.hashCode() + 31
    }
}
