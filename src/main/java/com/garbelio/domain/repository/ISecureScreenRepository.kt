/*
 * Exposes a secure-screen flag as a mutable state flow, plus a setter.
 */
package com.garbelio.domain.repository

import kotlinx.coroutines.flow.MutableStateFlow

interface ISecureScreenRepository {
    val secureScreenFlow: MutableStateFlow<Boolean>
    fun setSecureScreen(value: Boolean)
}
