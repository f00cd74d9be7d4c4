/*
 * Parcelable sign-in form state whose fields default to empty, so a default instance fails
 * validation.
 */
package com.garbelio.domain.model.signin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignInCredentials(
    val identification: String = "",
    val password: String = "",
    val postcode: String = "",
    val shouldHidePostCode: Boolean = false,
) : Parcelable {

    fun isIdentificationValid() = this.identification.length > 0

    fun isPasswordValid() = this.password.length > 0

    // A hidden postcode field needs no value
    fun isPostcodeValid() = this.postcode.length > 0 || this.shouldHidePostCode

    /**
     * True only when all three checks pass: an empty postcode still passes while
     * shouldHidePostCode is true.
     */
    val validCredentials: Boolean
        get() = this.isIdentificationValid() && this.isPasswordValid() && this.isPostcodeValid()
}
