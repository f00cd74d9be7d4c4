/*
 * Two mutable strings, each empty by default when not supplied.
 */
package com.garbelio.data.externalconfig

data class AppOverride(
    var suggestionsTitle: String = "",
    var invalidatedBiometrics: String = ""
)
