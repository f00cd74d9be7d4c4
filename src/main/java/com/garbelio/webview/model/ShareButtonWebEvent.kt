/*
 * Builds a shortened share URI from a link, computed once on first access.
 */
package com.garbelio.webview.model

import android.net.Uri

class ShareButtonWebEvent(private val link: String) {

    val shareLink by lazy {
        val uri = Uri.parse(link)
        val uriBuilder = uri.buildUpon()
        uriBuilder.authority(uri.authority).build()
        uriBuilder.path(uri.lastPathSegment)
        uriBuilder.clearQuery()
        uriBuilder.build()
    }

}
