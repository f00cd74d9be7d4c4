/*
 * Checkout event data that also carries currency, products and recommendations through
 * ContentWebEvent.
 */
package com.garbelio.domain.analytics

class CheckoutWebEvent(
    val orderID: String = "",
    val value: Double = 0.0,
    val customerType: String = "",
    val accountType: String = "",
    val paymentType: String = ""
): ContentWebEvent()
