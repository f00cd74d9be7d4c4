/*
 * One product entry, with catalogue id and quantity, as written by ContentWebEventAdapter.
 */
package com.garbelio.webview.model

data class WebEventJson(
    val id: String,
    val quantity: Int
)
