/*
 * Suggestion list response; the IRemoteError fields sit in the body, so equals, hashCode and copy
 * ignore them.
 */
package com.garbelio.services.search.old.model

import com.garbelio.data.internalconfig.IRemoteError

data class SearchSuggestionsResponseDTO(
    val searchResults: List<SearchSuggestionDTO>? = emptyList()
) : IRemoteError {
    override var errorCode: String = ""
    override var errorMessage: String = ""
    override var errorTitle: String = ""
    override var errorImage: String = ""
    override var errorButtonLabel: String = ""
}
