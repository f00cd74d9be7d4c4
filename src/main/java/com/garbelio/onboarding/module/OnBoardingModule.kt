/*
 * Gives Hilt, in the application-wide singleton component, the onboarding bindings: a mode use
 * case built from the injected ApplicationStatusModel, and IOnBoardingRepository bound to
 * OnBoardingRepository, which is built from the application context and a Moshi instance taken
 * from the graph.
 */
package com.garbelio.onboarding.module

import android.content.Context

import com.squareup.moshi.Moshi
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.onboarding.repository.IOnBoardingRepository
import com.garbelio.onboarding.repository.OnBoardingRepository
import com.garbelio.onboarding.usecase.OnBoardingModeUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class OnBoardingModule {

    @Provides
    fun provideOnBoardingModeUseCase(
        applicationStatusModel: ApplicationStatusModel
    ): OnBoardingModeUseCase {
        return OnBoardingModeUseCase(applicationStatusModel)
    }

    @Provides
    fun provideOnBoardingRepository(
        @ApplicationContext context: Context,
        jsonParser: Moshi
    ): IOnBoardingRepository {
        return OnBoardingRepository(context, jsonParser)
    }
}
