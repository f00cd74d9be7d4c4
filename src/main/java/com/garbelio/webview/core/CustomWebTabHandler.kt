package com.garbelio.webview.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.garbelio.platform.utils.IExternalWebContentHandler
import javax.inject.Inject

/** Hands an external link to the app that handles it (browser, dialler, mail, store, PDF viewer). */
class CustomWebTabHandler @Inject constructor(private val context: Context) : IExternalWebContentHandler {
    override fun openExternalWebContent(url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this link; nothing to open.
        }
    }
}
