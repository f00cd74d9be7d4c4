/*
 * Hilt module in the singleton component that tells Dagger how to build both Selverel repository
 * interfaces, so each is created once and shared by every injection site.
 */
package com.garbelio.selverel.module

import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.selverel.repository.ISelverelARRepository
import com.garbelio.selverel.repository.ISelverelEngineRepository
import com.garbelio.selverel.repository.SelverelARRepository
import com.garbelio.selverel.repository.SelverelEngineRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class OnBoardingModule {

    @Provides
    @Singleton
    fun provideSelverelEngineRepository(navigationRepository: INavigationRepository): ISelverelEngineRepository {
        return SelverelEngineRepository(navigationRepository)
    }

    @Provides
    @Singleton
    fun provideSelverelRepository() : ISelverelARRepository{
        return SelverelARRepository()
    }
}
