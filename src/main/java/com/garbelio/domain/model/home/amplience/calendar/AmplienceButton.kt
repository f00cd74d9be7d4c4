/*
 * Pairs a button title with a URL string; both fields are mutable and default to empty strings.
 */
package com.garbelio.domain.model.home.amplience.calendar

data class AmplienceButton(
    var buttonTitle: String = "",
    var url: String = ""
)
