/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package com.garbelio.webview.core

interface TVGModalViewModelInterface
