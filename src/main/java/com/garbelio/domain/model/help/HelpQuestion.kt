package com.garbelio.domain.model.help

/**
 * HelpQuestion
 *
 *  Item within a section with id, question and answer
 */


data class HelpQuestion(
    val id: String,
    val question: String,
    val answer: String
)
