/*
 * Resolves a help id to either a section or a question. Sections are checked first, so an id
 * matching both resolves to the section.
 */
package com.garbelio.domain.usecase

import com.garbelio.domain.model.help.HelpQuestion
import com.garbelio.domain.model.help.HelpSection
import com.garbelio.domain.repository.help.IHelpRepository

import javax.inject.Inject

class GetHelpContentFromIdUseCase @Inject constructor(
    private val repository: IHelpRepository
) {

    /**
     * The question lookup only runs when no section was found; both calls run one after another.
     */
    suspend fun execute(id: String): HelpContentResult {
        val section = repository.getHelpSection(id)
        if (section != null) return HelpContentResult.Section(content = section)
        val question = repository.getHelpQuestion(id)
        if (question != null) return HelpContentResult.Question(content = question)
        return HelpContentResult.None
    }
}

/**
 * Sealed, so callers can match all three outcomes exhaustively; None is a single shared instance.
 */
sealed class HelpContentResult {
    data class Section(val content: HelpSection) : HelpContentResult()
    data class Question(val content: HelpQuestion) : HelpContentResult()
    object None : HelpContentResult()
}
