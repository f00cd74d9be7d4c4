/*
 * Loads the home screen content from a remote data source and shares it as a stream of Resource
 * states. Callers go through getContent, which either replays the in-memory cache as one Success
 * or returns a shared view of contentFlow. Subscribing to that view starts requestContent, which
 * runs fetchRemoteContent and pushes each state into contentFlow. The request body comes from the
 * user profile and configuration, and the endpoint is either the preview one or the normal one.
 * The cache and contentFlow belong to this singleton, so every caller shares them.
 */
package com.garbelio.domain.repository.homescreen.amplience

import com.garbelio.data.qualifier.DebugMode
import com.garbelio.domain.model.home.amplience.AmplienceHome
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.ApiEmptyResponse
import com.garbelio.domain.repository.ApiErrorResponse
import com.garbelio.domain.repository.ApiResponse
import com.garbelio.domain.repository.ApiSuccessResponse
import com.garbelio.platform.model.IUserLocalDataSource
import com.garbelio.services.config.IFeatureRemoteDataSource
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.homescreen.amplience.IAmplienceHomeRemoteDataSource
import com.garbelio.services.homescreen.amplience.data.AmplienceBody
import com.garbelio.services.homescreen.amplience.data.AmplienceContent
import com.garbelio.services.homescreen.amplience.data.AmplienceHomeDTO
import com.garbelio.services.homescreen.amplience.data.Config
import com.garbelio.services.homescreen.amplience.data.Options
import com.garbelio.services.homescreen.amplience.data.Recs
import com.garbelio.services.interceptor.ISessionInterceptor
import com.garbelio.services.networking.RateLimiter
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onSubscription

@Singleton
class AmplienceHomeRepository @Inject constructor(
    private val service: IAmplienceHomeRemoteDataSource,
    private val userDataStore: IUserLocalDataSource,
    private val sessionInterceptor: ISessionInterceptor,
    @DebugMode
    private val debugMode: Boolean,
    private val configConfigurationStatusModel: IConfigurationStatusModel,
    private val featureRemoteDataSource: IFeatureRemoteDataSource
) : IAmplienceHomeRepository {

    /**
     * Set only by a successful response and never cleared here, so after the first success
     * getContent can always fall back to it.
     */
    private var cache: AmplienceHome? = null
    /**
     * Keyed by HOME_SCREEN_BFF in getContent, and built with the arguments 5 and TimeUnit.MINUTES.
     */
    private val rateLimiter = RateLimiter<String>(5, TimeUnit.MINUTES)
    internal val contentFlow:
            MutableStateFlow<Resource<AmplienceHome>> = MutableStateFlow(Resource.Loading())

    /**
     * onSubscription runs for each new collector, so every caller handed this flow starts a fresh
     * request. As a StateFlow, contentFlow first gives that collector its current value, which may
     * be an earlier result.
     */
    private val subscriptionFlow: SharedFlow<Resource<AmplienceHome>> = contentFlow
        .onSubscription {
            requestContent()
        }

    /**
     * Emits Loading and then exactly one outcome.
     */
    private suspend fun fetchRemoteContent(): Flow<Resource<AmplienceHome>> {
        return flow {
            emit(Resource.Loading())
            val networkResource = networkRequest()
            when (networkResource) {
                is ApiSuccessResponse -> {
                    cache = networkResource.body.mapToEntity()
                    emit(Resource.Success(cache!!))
                }
                is ApiEmptyResponse -> {
                    // An empty body yields a blank AmplienceHome and leaves the cache as it was.
                    emit(Resource.Success(AmplienceHome()))
                }
                is ApiErrorResponse -> {
                    // An error also keeps the previous cache and passes no data with the error.
                    emit(Resource.Error(networkResource.error, null))
                }
            }
        }
    }

    /**
     * Rebuilt on every request, so the current profile ID and home screen delivery key are read
     * each time.
     */
    private fun getAmplienceBody(): AmplienceBody {
        val config = listOf(
            Config(
                provider = PROVIDER,
                placement = PLACEMENT
            )
        )
        val options = Options(
            environment = ENVIRONMENT,
            customerId = userDataStore.profileID
        )
        val content = AmplienceContent(
            deliveryKey = configConfigurationStatusModel.amplienceKey.homeScreen
        )
        val recs = Recs(configs = config, options = options)
        return AmplienceBody(
            content = content,
            recs = recs,
        )
    }

    /**
     * Only IOException is turned into an error response here. Any other exception reaches the
     * catch in requestContent.
     */
    private suspend fun networkRequest(): ApiResponse<AmplienceHomeDTO> {
        val excludeAndExpand = listOf("content", "departments", "recs")
        return try {
            // The feature flag is read only when debugMode is true, and both must be true to use
            // the preview endpoint.
            ApiResponse.create(if (debugMode && featureRemoteDataSource.getBoolean(AMPLIENCE_PREVIEW)) {
                service.getPreviewHomeScreen(excludeAndExpand, getAmplienceBody(), sessionInterceptor.cookieHeader)
            } else {
                service.getHomeScreen(excludeAndExpand, getAmplienceBody(), sessionInterceptor.cookieHeader)
            })
        } catch (e: IOException) {
            ApiResponse.create(e)
        }
    }

    // Serves the cached content unless the rate limit allows a refresh, nothing is cached or a refresh is forced.
    override suspend fun getContent(override: Boolean): Flow<Resource<AmplienceHome>> {
        return if (rateLimiter.shouldFetch(HOME_SCREEN_BFF) || cache == null || override) {
            subscriptionFlow
        } else {
            // This one-shot flow does not touch contentFlow or start a request.
            flow { emit(Resource.Success(cache!!)) }
        }
    }

    private suspend fun requestContent() {
        // An exception anywhere upstream, including in mapToEntity, becomes an Error state in
        // contentFlow instead of ending the collector.
        fetchRemoteContent().catch { throwable ->
            contentFlow.emit(Resource.Error(throwable))
        }.collect {
            contentFlow.emit(it)
        }
    }

    companion object {
        const val ENVIRONMENT = "aa"
        const val PROVIDER = "recs2"
        const val PLACEMENT = "homepage_1"
        private const val HOME_SCREEN_BFF = "HOME_SCREEN_BFF"
        /**
         * Name of the remote boolean flag that selects the preview endpoint.
         */
        private const val AMPLIENCE_PREVIEW = "amplience_preview"
    }
}
