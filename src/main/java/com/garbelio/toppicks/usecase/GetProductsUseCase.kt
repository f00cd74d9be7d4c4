/*
 * Exposes the home-screen repository's content stream, unchanged, as the single data source for
 * the Top Picks screen.
 */
package com.garbelio.toppicks.usecase

import com.garbelio.domain.model.home.HomeScreenModel
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.homescreen.IHomeScreenRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

open class GetProductsUseCase @Inject constructor(
    private val repository: IHomeScreenRepository
) {
    fun getContent(): Flow<Resource<HomeScreenModel>> = repository.getContent()
}
