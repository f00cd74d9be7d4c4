package com.garbelio.domain.model.help

/**
 * HelpSection
 *
 * Section with id, title, type, questions and path
 */


class HelpSection(
    val id: String = "",
    val title: String = "",
    val type: String = "",
    val questions: List<HelpQuestion> = listOf(),
    val path: String = ""
){
}
