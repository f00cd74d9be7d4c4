/*
 * A question, its answer and its platform, each defaulting to empty.
 */
package com.garbelio.services.help.model

class HelpQuestionDTO(
    val id: String = "",
    val question: String = "",
    val answer: String = "",
    val platform: String = ""
)
