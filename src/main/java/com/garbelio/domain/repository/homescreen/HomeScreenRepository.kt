/*
 * Supplies home screen content as a Flow of Resource-wrapped models; the content closure and the
 * mapping collectors reach the remote source, both local sources and the network utilities through
 * this instance's internal members.
 */
package com.garbelio.domain.repository.homescreen

import com.garbelio.database.dao.IBannersLocalDataSource
import com.garbelio.database.dao.IProductGroupLocalDataSource
import com.garbelio.domain.model.home.HomeScreenModel
import com.garbelio.domain.networking.Resource
import com.garbelio.platform.utils.network.INetworkUtils
import com.garbelio.services.homescreen.IHomeScreenRemoteDataSource
import com.garbelio.services.networking.RateLimiter
import com.garbelio.services.networking.RetryQualifier
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class HomeScreenRepository @Inject constructor(
    internal val service: IHomeScreenRemoteDataSource,
    internal val bannersLocalDataSource: IBannersLocalDataSource,
    internal val productGroupLocalDataSource: IProductGroupLocalDataSource,
    internal val networkUtils: INetworkUtils
) : IHomeScreenRepository {

    /**
     * Created once per repository, so its state spans every getContent call made on this instance.
     */
    internal val rateLimiter = RateLimiter<String>(10, TimeUnit.MINUTES)

    internal val retryQualifier: RetryQualifier<String> = RetryQualifier<String>(3)

    /**
     * Each call passes this repository to a fresh closure and returns that closure's flow.
     */
    override fun getContent(): Flow<Resource<HomeScreenModel>> =
        HomeScreenRepositoryGetContentClosure(this).asFlow()

}
