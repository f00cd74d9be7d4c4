/*
 * A titled help section holding questions; only type has no default.
 */
package com.garbelio.services.help.model

class HelpSectionDTO(
    val id: String = "",
    val title: String = "",
    val type: String,
    val questions: List<HelpQuestionDTO> = listOf(),
    val path: String = ""
)
