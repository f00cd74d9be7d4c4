/*
 * Both content calls go through fetch, which returns a cold flow. Each collection emits Loading,
 * posts one recommendations request for the placement with the session's visitor and profile ids,
 * then emits Error or a Success holding the first returned placement as mapped by the caller.
 * Beacons are sent only when the consent manager allows the analytics service, and their result is
 * ignored.
 */
package com.garbelio.domain.repository.recommendations.criteo

import android.content.Context
import com.garbelio.analytics.data.consent.ConsentSDK
import com.garbelio.consent.OneTrustConsentManager
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.recommendations.criteo.CriteoBannerContent
import com.garbelio.domain.model.recommendations.criteo.CriteoContent
import com.garbelio.domain.model.recommendations.criteo.mapToBannerEntity
import com.garbelio.domain.model.recommendations.criteo.mapToEntity
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.services.criteo.ICriteoRemoteDataSource
import com.garbelio.services.recomendations.Configs
import com.garbelio.services.recomendations.IRecommendationsRemoteDataSource
import com.garbelio.services.recomendations.Items
import com.garbelio.services.recomendations.Options
import com.garbelio.services.recomendations.RecommendationsBody
import com.garbelio.services.recomendations.data.RecsPlacementDTO
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Criteo's sponsored products and display banner for a placement, served by the recommendations service
 * (provider "criteo") for this visitor; their beacons go to the URLs that Criteo hands out, with the visitor's consent.
 * The context and local configuration of the constructor (Dagger's factory shows it) are not needed on this path.
 */
@Singleton
class CriteoRepository @Inject constructor(
    context: Context,
    private val criteoService: ICriteoRemoteDataSource,
    localConfiguration: ILocalConfiguration,
    private val sessionRepository: SessionRepository,
    private val consentManager: OneTrustConsentManager,
    private val dataSource: IRecommendationsRemoteDataSource,
) : ICriteoRepository {

    /**
     * Product ids feed the request's item numbers, skipping products without an id: three
     * products, one lacking an id, send two numbers.
     */
    override fun getContent(
        placement: String,
        size: Int?,
        searchTerm: String?,
        products: List<ProductCardData>
    ): Flow<Resource<CriteoContent>> =
        fetch(placement, size, searchTerm, products) { it.mapToEntity() }

    /**
     * Sends no size, search term or products, so keywords and listSize stay null and the item list
     * is empty.
     */
    override fun getBannerContent(placement: String): Flow<Resource<CriteoBannerContent>> =
        fetch(placement) { it.mapToBannerEntity() }

    override fun sendBeaconEvent(url: String) {
        // Without consent for this service id, returns before any request is built.
        if (!consentManager.isAllowed(ConsentSDK.CriteoAnalyticsService.id)) return
        // enqueue runs the call off the caller's thread; both callbacks are empty, so neither
        // success nor failure reaches anyone.
        criteoService.sendBeaconEvent(url).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {}
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
        })
    }

    private fun <T> fetch(
        placement: String,
        size: Int? = null,
        searchTerm: String? = null,
        products: List<ProductCardData> = emptyList(),
        map: (RecsPlacementDTO) -> T
    ): Flow<Resource<T>> = flow {
        emit(Resource.Loading())
        // Customer id is empty when no user is signed in; the visitor id is always the session's
        // unique identifier.
        val body = RecommendationsBody(
            configs = listOf(Configs(provider = "criteo", placement = placement)),
            options = Options(
                items = Items(itemNumbers = products.mapNotNull { it.id }),
                visitorID = sessionRepository.uniqueIdentifier,
                customerID = sessionRepository.user?.loggedInProfileID.orEmpty(),
                keywords = searchTerm,
                listSize = size
            )
        )
        try {
            val response = dataSource.getContent(body)
            // Only the first placement is used; a null body or an empty list becomes Error with
            // the HTTP message, whatever the status code.
            val recs = response.body()?.firstOrNull()
            emit(if (recs != null) Resource.Success(map(recs)) else Resource.Error(Exception(response.message())))
        } catch (e: IOException) {
            emit(Resource.Error(e))
        }
    }
}
