package com.garbelio.platform.utils

/** Opens content that leaves the app (tel:, mailto:, market:, PDF and other external links) outside the web container. */
interface IExternalWebContentHandler {
    fun openExternalWebContent(url: String)
}
