/*
 * Represents web view state: healthy, or a general or network error carrying optional text.
 */
package com.garbelio.webview.model

sealed class WebViewErrorState(private val text: String = "") {
    object Healthy : WebViewErrorState()
    data class Error(val text: String = "") : WebViewErrorState()
    data class Network(val text: String = "") : WebViewErrorState()
}
