/*
 * Keeps the home-screen banner groups and product suggestions in the local store in step with the
 * remote service, as a NetworkBoundResource. shouldFetch decides whether the network is needed,
 * and networkRequest calls the service. saveFromRemote replaces both local tables with a received
 * response. loadFromDb merges the two local flows into one HomeScreenModel. On errors, shouldRetry
 * and onFetchFailed consult or reset the shared rate limiter and retry qualifier, keyed by this
 * resource's tag.
 */
package com.garbelio.domain.repository.homescreen

import com.garbelio.domain.model.banners.BannerGroup
import com.garbelio.domain.model.home.HomeScreenModel
import com.garbelio.domain.model.product.ProductGroup
import com.garbelio.domain.repository.ApiErrorResponse
import com.garbelio.domain.repository.ApiResponse
import com.garbelio.domain.repository.NetworkBoundResource
import com.garbelio.services.homescreen.HomeScreenServiceDTO

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Synchronizes local and remote content regarding the home screen, upon reception of new remote content, saves it
 * into the local database, and loads data associated with the [HomeScreenModel] read-only entity.
 */
class HomeScreenRepositoryGetContentClosure(private val repository: HomeScreenRepository) : NetworkBoundResource<HomeScreenModel, HomeScreenServiceDTO>(
    "Home Screen"
) {
    override suspend fun saveFromRemote(response: HomeScreenServiceDTO) {
        withContext(Dispatchers.IO) {
            repository.bannersLocalDataSource.run {
                // Clearing first makes each response replace the stored banners rather than merge
                // with them. Groups are inserted before any banner, and each group's banners are
                // then inserted and linked by the group id.
                clearAll()
                response.banners.map {
                    it.mapToData()
                }.let {
                    addGroups(it)
                }

                response.banners.forEach { bannerGroup ->
                    bannerGroup.attributes.banners.map { banner ->
                        banner.mapToData()
                    }.also { banners ->
                        addBanners(banners)
                        addBannersToGroup(banners, bannerGroup.id)
                    }
                }
            }
            repository.productGroupLocalDataSource.run {
                // The suggestions follow the same pattern: clear, insert the groups, then insert
                // and link each group's products.
                clearAll()
                response.suggestions.map {
                    it.mapToData()
                }.let {
                    addGroups(it)
                }
                response.suggestions.forEach { productsGroup ->
                    productsGroup.attributes.products.map { product ->
                        product.mapToData()
                    }.also { products ->
                        addProducts(products)
                        addProductsToGroup(products, productsGroup.id)
                    }
                }
            }
            // The retry state for this tag is cleared only after both tables have been written
            // without throwing.
            repository.retryQualifier.reset(tag)
        }
    }

    override fun shouldFetch(data: HomeScreenModel?): Boolean {
        // Missing data or either empty list forces a fetch whatever the rate limiter says. For
        // example, cached banners with no recommendations still fetch.
        return data == null || data.recommendations.isEmpty() || data.bannerGroups.isEmpty()
                || repository.rateLimiter.shouldFetch(tag)
    }

    private fun getBanners(): Flow<List<BannerGroup>> {
        return repository.bannersLocalDataSource.getAllGroupsWithBanners().run {
            HomeScreenRepositoryGetContentGetBannersInlinedMapClosure1x1(this, repository)
        }
    }

    private fun getRecommendations(): Flow<List<ProductGroup>> {
        return repository.productGroupLocalDataSource.getAllGroupsWithProducts().run {
            HomeScreenRepositoryGetContentGetRecommendationsInlinedMapClosure1x1(this, repository)
        }
    }

    override suspend fun loadFromDb(): Flow<HomeScreenModel> {
        // The combined flow emits only after both sources have emitted. After that, it emits a new
        // model whenever either source changes.
        return combine(getRecommendations(), getBanners(), HomeScreenRepositoryGetContentLoadFromDbClosure1x2())
    }

    override suspend fun networkRequest(): ApiResponse<HomeScreenServiceDTO> {
        return try {
            ApiResponse.create(repository.service.getContent())
        } catch (e: IOException) {
            // Only IOException becomes an error response here. Any other exception propagates to
            // the caller.
            ApiResponse.create(e)
        }
    }

    override fun onFetchFailed() {
        super.onFetchFailed()
        repository.rateLimiter.reset(tag)
        repository.retryQualifier.reset(tag)
    }

    override suspend fun shouldRetry(response: ApiErrorResponse<HomeScreenServiceDTO>): Boolean {
        // Without reachability the answer is false, and retryQualifier is not consulted.
        return when(repository.networkUtils.isNetworkReachable()) {
            true -> {
                repository.retryQualifier.shouldRetry(tag)
            }
            false -> false
        }
    }
}
