package com.garbelio.webview.model

// Payload of the page's updateBasketCount call
data class BasketCountWebEvent(val count: Int)
