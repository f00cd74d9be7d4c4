/*
 * Passes the repository's sorry page content straight through, null when the repository returns
 * none.
 */
package com.garbelio.domain.usecase

import com.garbelio.domain.model.sorryPage.WebError
import com.garbelio.domain.repository.sorryPage.ISorryPageRepository
import javax.inject.Inject

class GetSorryPageContentUseCase @Inject constructor(
    private val repository: ISorryPageRepository
) {
    suspend fun execute(): WebError? = repository.getSorryPageContent()
}
