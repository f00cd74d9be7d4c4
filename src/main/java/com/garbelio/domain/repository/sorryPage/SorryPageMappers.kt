/*
 * Copies each of the five error fields of a sorry page DTO unchanged into a WebError entity, with
 * no defaults or conversion.
 */
package com.garbelio.domain.repository.sorryPage

import com.garbelio.domain.model.sorryPage.WebError
import com.garbelio.services.sorryPage.model.SorryPageDTO

/*
* Mapper DTO -> entity for sorry page
* */
fun SorryPageDTO.mapToEntity(): WebError {
    return WebError(
        errorCode = errorCode,
        errorMessage = errorMessage,
        errorTitle =  errorTitle,
        errorImage =  errorImage,
        errorButtonLabel = errorButtonLabel
    )
}
