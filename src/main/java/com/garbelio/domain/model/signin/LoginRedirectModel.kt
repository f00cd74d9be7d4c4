/*
 * Parcelable holder of the strings a sign-in redirect carries between Android components.
 */
package com.garbelio.domain.model.signin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginRedirectModel(
    val reason: String,
    val accountType: String,
    val lastDate: String
) : Parcelable
