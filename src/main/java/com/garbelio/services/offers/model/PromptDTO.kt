/*
 * Holds the text fields of a prompt; each is mutable and defaults to empty.
 */
package com.garbelio.services.offers.model

data class PromptDTO(
    var icon: String = "",
    var title: String = "",
    var body: String = "",
    var note: String = ""
)
