/*
 * Signs the user out and, as a separate step, wipes the local state tied to that user. execute
 * only returns the repository's sign-out result and does not call handleSuccessfulSignOut, so a
 * caller that sees success must call it afterwards. The cleanup runs on the IO dispatcher and ends
 * by opening a new basket session.
 */
package com.garbelio.login.usecase

import javax.inject.Inject
import com.garbelio.domain.constructor.IConstructorSdk
import com.garbelio.domain.repository.departments.IContinueBrowsingRepository
import com.garbelio.domain.repository.offer.IOffersRepository
import com.garbelio.domain.repository.search.old.ISuggestionsRepository
import com.garbelio.domain.repository.session.IBasketRepository
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.utils.ICryptoUtils
import com.garbelio.services.interceptor.IApplicationStatusModel
import com.garbelio.services.interceptor.ISessionInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignOutUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val configurationRepository: ISessionInterceptor,
    private val basketRepository: IBasketRepository,
    private val cryptoUtils: ICryptoUtils,
    private val continueBrowsingRepository: IContinueBrowsingRepository,
    private val offersRepository: IOffersRepository,
    private val statusModel: IApplicationStatusModel,
    private val suggestionsRepository: ISuggestionsRepository,
    private val constructorSdk: IConstructorSdk
) {

    /**
     * Returns whatever sessionRepository.signOut reports; no local state is touched here.
     */
    suspend fun execute(): Boolean = withContext(Dispatchers.IO) {
        sessionRepository.signOut()
    }

    suspend fun handleSuccessfulSignOut() {
        withContext(Dispatchers.IO) {
            // Reset Constructor SDK state
            constructorSdk.setUserId(null)
            constructorSdk.generateNewClientId()
            offersRepository.clearCache()
            statusModel.biometricsOnBoardingDisplayed(false)
            configurationRepository.clearCookies()
            // The basket count is reset to 0 before the fresh basket session below is started.
            basketRepository.updateCount(0)
            suggestionsRepository.clearRecent()
            cryptoUtils.clearKey()
            // The session is cleared before startOrResumeSession, so the new basket session starts
            // with no signed-in session left.
            sessionRepository.clearSession()
            continueBrowsingRepository.deleteAll()
            // Start a fresh basket session for the signed-out user
            basketRepository.startOrResumeSession()
        }
    }
}
