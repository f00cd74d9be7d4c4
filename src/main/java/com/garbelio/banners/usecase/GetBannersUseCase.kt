package com.garbelio.banners.usecase

import com.garbelio.domain.model.home.HomeScreenModel
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.homescreen.IHomeScreenRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Uses a repository to expose available banner content.
 */
open class GetBannersUseCase @Inject constructor(private val repository: IHomeScreenRepository) {

    /**
     * Returns the repository's home screen content flow, which carries the banner groups.
     */
    fun getBanners(): Flow<Resource<HomeScreenModel>> {
        // Returns the whole home screen model unchanged; callers pick out the banner groups they
        // need.
        return repository.getContent()
    }
}
