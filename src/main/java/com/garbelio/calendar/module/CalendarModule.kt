package com.garbelio.calendar.module

import com.garbelio.calendar.repository.CalendarRepository
import com.garbelio.domain.repository.homescreen.amplience.IAmplienceHomeRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module for calendar-related dependency injection.
 *
 * Provides the [CalendarRepository], which fetches calendar content through
 * [IAmplienceHomeRepository].
 *
 * @see CalendarRepository for data fetching logic
 * @see IAmplienceHomeRepository for underlying content repository
 */
@Module
@InstallIn(SingletonComponent::class)
class CalendarModule {

    /**
     * Provides a [CalendarRepository] instance for dependency injection.
     *
     * @param amplienceHomeScreenRepository Repository for fetching home screen content
     * @return New [CalendarRepository] instance backed by Amplience repository
     */
    @Provides
    @Singleton
    fun provideCalendarRepository(
        amplienceHomeScreenRepository: IAmplienceHomeRepository,
    ): CalendarRepository {
        // The provider is @Singleton in SingletonComponent, so this runs once per application
        // component. Every injection site then shares one CalendarRepository and the same
        // contentState flow.
        return CalendarRepository(repository = amplienceHomeScreenRepository)
    }
}
