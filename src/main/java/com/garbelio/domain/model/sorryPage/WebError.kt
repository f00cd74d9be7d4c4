/*
 * Groups five error strings and, unlike the sign-in models, is not Parcelable.
 */
package com.garbelio.domain.model.sorryPage

data class WebError(
    val errorCode: String,
    val errorMessage: String,
    val errorTitle: String,
    val errorImage: String,
    val errorButtonLabel: String,
)
