package com.garbelio.domain.repository.help

import com.garbelio.domain.model.help.HelpQuestion
import com.garbelio.domain.model.help.HelpSection

/**
 * The interface for the repository responsible for the help section
 */
interface IHelpRepository {

    /**
     * Retrieves help question by id
     * @param id the help question id
     * @return help question model to ui
     */
    suspend fun getHelpQuestion(id: String): HelpQuestion?

    /**
     * Retrieves help section by id or title
     * @param id the help section id or title
     * @return help section model to ui
     */
    suspend fun getHelpSection(id: String): HelpSection?

    /**
     * Obtains the topic section content from the remote source
     * @return The content of the various topics and individual questions,
     *  if it wasn't already loaded in memory.
     */
    suspend fun requestContent(): List<HelpSection>?
}
