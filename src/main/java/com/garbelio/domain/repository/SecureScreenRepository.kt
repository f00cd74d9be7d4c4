/*
 * Holds a boolean state flow that starts at false and that setSecureScreen overwrites; setting a
 * value equal to the current one emits nothing new.
 */
package com.garbelio.domain.repository

import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class SecureScreenRepository : ISecureScreenRepository {
    override val secureScreenFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun setSecureScreen(value: Boolean) {
        secureScreenFlow.value = value
    }
}
