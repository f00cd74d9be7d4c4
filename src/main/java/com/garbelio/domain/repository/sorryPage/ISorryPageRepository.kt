package com.garbelio.domain.repository.sorryPage

import com.garbelio.domain.model.sorryPage.WebError

/*
* Repository interface implemented by repositories supporting loading web errors
* */
interface ISorryPageRepository {
    /**
     * SorryPageRepository returns null on an empty or failed response.
     */
    suspend fun getSorryPageContent(): WebError?
}
