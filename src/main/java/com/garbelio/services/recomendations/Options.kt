/*
 * Per-request options sent alongside configs; the class is open, and keywords and listSize default
 * to null.
 */
package com.garbelio.services.recomendations

open class Options constructor(
    val items: Items = Items(),
    val visitorID: String = "",
    val customerID: String = "",
    val environment: String = "aa",
    val keywords: String? = null,
    val listSize: Int? = null,
)
