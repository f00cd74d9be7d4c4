/*
 * Trigger for the install-referrer lookup; it returns nothing to the caller.
 */
package com.garbelio.application.usecase

interface IInstallReferrerUseCase {
    operator fun invoke()
}
