package com.garbelio.webview.script

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope: every injection of this class shares one instance.
 */
@Singleton
open class BaseWebViewJSInterface @Inject constructor(){

    // No-op by default; subclasses handle the webhook.
    open fun recordWebhook(webhookName: String, payload: String) {
    }
}
