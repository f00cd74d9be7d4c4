package com.garbelio.domain.repository.help

import com.garbelio.domain.model.help.HelpQuestion
import com.garbelio.domain.model.help.HelpSection
import com.garbelio.services.help.model.HelpQuestionDTO
import com.garbelio.services.help.model.HelpSectionDTO

/**
 * Maps network model to domain entity
 */
fun HelpSectionDTO.mapToEntity(): HelpSection = HelpSection(
    id = id,
    title = title,
    type = type,
    questions = questions.filter { it.isPlatform }.map { it.mapToEntity() },
    path = path
)

/**
 * Maps network model to domain entity
 */
fun HelpQuestionDTO.mapToEntity(): HelpQuestion = HelpQuestion(
    id = id,
    question = question,
    answer = answer
)

/**
 * We only want to display Help Questions for the android platform
 */
val HelpQuestionDTO.isPlatform: Boolean
    get() = this.platform == "android" || this.platform.isEmpty()
