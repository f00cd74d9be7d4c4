/*
 * Adds two login bindings to the singleton component: a token sign-in use case assembled from the
 * session repository and session interceptor, and the biometrics flow handler exposed under its
 * interface.
 */
package com.garbelio.login.module

import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.biometrics.IBiometricsFlowHandler
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.login.usecase.SignInWithTokenUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class LoginModule {
    @Provides
    fun provideSignInWithTokenUseCase(
        sessionRepository: SessionRepository,
        sessionInterceptor: SessionInterceptor
    ): SignInWithTokenUseCase {
        return SignInWithTokenUseCase(sessionRepository, sessionInterceptor)
    }

    /**
     * Alias binding, so Hilt must already be able to build BiometricsFlowHandler from the graph
     * itself.
     */
    @Provides
    fun provideBiometricsFlowHandler(handler: BiometricsFlowHandler): IBiometricsFlowHandler = handler
}
