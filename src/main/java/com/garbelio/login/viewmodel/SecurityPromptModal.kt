/*
 * Lists the prompts a login screen can show: none, invalid biometrics, or a message with its
 * account-number-required reason and input-prompt string resource.
 */
package com.garbelio.login.viewmodel

import androidx.annotation.StringRes

import com.garbelio.domain.model.session.SignInStatus

sealed class SecurityPromptModal {
    data object Empty : SecurityPromptModal()
    data object InvalidBiometrics : SecurityPromptModal()
    data class Message(
        val message: String,
        val reason: SignInStatus.AccountNumberRequired.Reason,
        @StringRes val inputPrompt: Int
    ) : SecurityPromptModal()
}
