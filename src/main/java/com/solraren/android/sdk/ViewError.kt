/*
 * Sealed view errors: singleton EmptyError, or Unknown carrying a message.
 */
package com.solraren.android.sdk

sealed class ViewError {
  object EmptyError : ViewError()

  data class Unknown(
    val errorMessage: String = "No decorView found, no view hierarchy",
  ) : ViewError()
}
