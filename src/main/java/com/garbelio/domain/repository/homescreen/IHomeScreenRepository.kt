package com.garbelio.domain.repository.homescreen

import com.garbelio.domain.model.home.HomeScreenModel
import com.garbelio.domain.networking.Resource

import kotlinx.coroutines.flow.Flow

/**
 * The IHomeScreenRepository interface fetches content associated with the home screen.
 */
interface IHomeScreenRepository {
    /**
     * The method to call when content associated with the home screen is desired to be loaded.
     */
    fun getContent(): Flow<Resource<HomeScreenModel>>
}
