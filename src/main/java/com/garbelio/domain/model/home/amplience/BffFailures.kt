/*
 * Pairs a failure code with its message; either may be omitted when constructed.
 */
package com.garbelio.domain.model.home.amplience

data class BffFailures(
    val code: String = "",
    val message: String = ""
    ) {

}
