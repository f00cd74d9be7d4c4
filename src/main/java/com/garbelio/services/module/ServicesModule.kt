/*
 * Builds the app's networking graph for Hilt's singleton component. provideWebDispatcher feeds
 * provideOkHttpClientBuilder, whose shared builder gets timeouts, HTTP/1.1, the dispatcher, debug
 * logging and the request-defaults interceptor. provideAPIInterface builds a client from that
 * builder and, with the Moshi from provideJsonParser, a Retrofit on the API URL that most
 * providers here turn into service proxies. provideServiceConfigService builds a second Retrofit
 * from the same builder on the config URL. The Criteo and Taggstar providers build their own
 * clients and Retrofits, so they share neither the dispatcher nor the request-defaults
 * interceptor.
 */
package com.garbelio.services.module

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.garbelio.data.chat.ConversationBase
import com.garbelio.data.qualifier.DebugMode
import com.garbelio.services.analytics.awin.IAwinRemoteTracker
import com.garbelio.services.authentication.IRemoteAuthentication
import com.garbelio.services.basket.IBasketCountRemoteDataSource
import com.garbelio.services.basket.adapter.CommerceTransactionAdapter
import com.garbelio.services.chat.CUIElementsAdapter
import com.garbelio.services.config.IConfigurationRemoteDataSource
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.services.criteo.ICriteoRemoteDataSource
import com.garbelio.services.departments.IDepartmentsRemoteDataSource
import com.garbelio.services.extensions.buildExtensions
import com.garbelio.services.help.IHelpRemoteDataSource
import com.garbelio.services.homescreen.IHomeScreenRemoteDataSource
import com.garbelio.services.homescreen.amplience.IAmplienceHomeRemoteDataSource
import com.garbelio.services.interceptor.IApplicationStatusModel
import com.garbelio.services.interceptor.RequestDefaultsInterceptor
import com.garbelio.services.moshiadapters.MoshiAdapters
import com.garbelio.services.networkRequests.SettingsNativeRequestRepository
import com.garbelio.services.offers.IOffersRemoteDataSource
import com.garbelio.services.recomendations.IRecommendationsRemoteDataSource
import com.garbelio.services.saved.ISaveForLaterRemoteDataSource
import com.garbelio.services.search.old.IOldSearchSuggestionsRemoteDataSource
import com.garbelio.services.search.recommendations.ISearchRecommendationsRemoteDataSource
import com.garbelio.services.search.search.ISearchResultsRemoteDataSource
import com.garbelio.services.search.suggestions.ISearchSuggestionsRemoteDataSource
import com.garbelio.services.search.tagstar.ITaggstarRemoteDataSource
import com.garbelio.services.sorryPage.ISorryPageRemoteDataSource

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.HashMap
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object ServicesModule {
    /**
     * Seconds, used as both the connect and the read timeout by the shared builder and by the
     * Criteo and Taggstar clients.
     */
    private const val TIMEOUT: Long = 30

    /**
     * Header name; its value always comes from localConfiguration.userAgentApi.
     */
    private const val USER_AGENT: String = "User-Agent"

    /**
     * This and VERY are only X-Brand values; LW is both an app-name prefix and the value sent, and
     * VERYIE is only a prefix.
     */
    private const val VERYIRELAND: String = "VERYIRELAND"

    private const val LW: String = "LITTLEWOODS"

    /**
     * The trailing space is part of the prefix, so the app name must continue after it: "VeryIE
     * Shop" matches, a bare "VeryIE" does not.
     */
    private const val VERYIE: String = "VERYIE "

    private const val VERY: String = "VERY"

    /**
     * This and VERSION_NUMBER are keys of the header map handed to buildExtensions in
     * provideOkHttpClientBuilder.
     */
    private const val X_BRAND: String = "X-Brand"

    private const val VERSION_NUMBER: String = "Version-Number"

    /**
     * Create the shared [Retrofit] instance for the API base URL
     *
     * @param moshi The instance of [Moshi] JSON parser
     */
    @Provides
    @Singleton
    fun provideAPIInterface(
        moshi: Moshi,
        localConfiguration: ILocalConfiguration,
        clientBuilder: OkHttpClient.Builder
    ): Retrofit {
        // Retrofit rejects a base URL whose path does not end in '/'. Each build() makes a new
        // OkHttpClient from the shared builder's current settings, so this client and the config
        // client get the same interceptors and dispatcher.
        return Retrofit.Builder().baseUrl(localConfiguration.apiUrl)
            .client(clientBuilder.build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    @Provides
    @Singleton
    fun provideAccountService(apiInterface: Retrofit): IRemoteAuthentication {
        // Every service created from this Retrofit shares its client, base URL and Moshi
        // converter; create() returns a proxy whose methods turn into HTTP calls.
        return apiInterface.create(IRemoteAuthentication::class.java)
    }

    /**
     * Create an instance of the Amplience home API
     */
    @Provides
    @Singleton
    fun provideAmplienceService(apiInterface: Retrofit): IAmplienceHomeRemoteDataSource {
        return apiInterface.create(IAmplienceHomeRemoteDataSource::class.java)
    }

    /**
     * Create an instance of the [Retrofit] API for Awin
     */
    @Provides
    @Singleton
    fun provideAwinApi(apiInterface: Retrofit): IAwinRemoteTracker {
        return apiInterface.create(IAwinRemoteTracker::class.java)
    }

    @Provides
    @Singleton
    fun provideBasketService(apiInterface: Retrofit): IBasketCountRemoteDataSource {
        return apiInterface.create(IBasketCountRemoteDataSource::class.java)
    }

    @Provides
    @Singleton
    fun provideCriteoService(
        moshi: Moshi,
        @DebugMode debugMode: Boolean,
        localConfiguration: ILocalConfiguration
    ): ICriteoRemoteDataSource {

        // Logs full bodies only in debug; in release the interceptor stays attached, but at NONE
        // it logs nothing.
        val loggingInterceptor = HttpLoggingInterceptor()
        if (debugMode) {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        } else {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        }

        val okhttpClientBuilder =
            OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
        val apiInterfaceBuilder =
            Retrofit.Builder().baseUrl("https://d.eu.criteo.com/")
                .client(okhttpClientBuilder.build())
        // This builder holds only the logging interceptor and no timeouts; buildExtensions gets it
        // with the headers, and its result is the client passed to Retrofit below.
        val logInterceptorBuilder = OkHttpClient.Builder().addInterceptor(loggingInterceptor)
        val headers: MutableMap<String, String> =
            HashMap()

        // Only User-Agent goes in this map, so the brand and version headers are not added for
        // Criteo.
        headers[USER_AGENT] = localConfiguration.userAgentApi

        return apiInterfaceBuilder
            .client(
                logInterceptorBuilder.buildExtensions(
                    headers
                )
            )
            .addConverterFactory(
                MoshiConverterFactory.create(
                    moshi
                )
            )
            .build()
            .create(
                ICriteoRemoteDataSource::class.java
            )
    }

    /**
     * Create an instance of the Departments API
     */
    @Provides
    @Singleton
    fun provideDepartmentsService(apiInterface: Retrofit): IDepartmentsRemoteDataSource {
        return apiInterface.create(IDepartmentsRemoteDataSource::class.java)
    }

    /**
     * Create an instance of the Help API
     */
    @Provides
    @Singleton
    fun provideHelpRemoteDataSource(apiInterface: Retrofit): IHelpRemoteDataSource {
        return apiInterface.create(IHelpRemoteDataSource::class.java)
    }

    /**
     * Create an instance of the Home Screen API
     */
    @Provides
    @Singleton
    fun provideHomeScreenRemoteDataSource(apiInterface: Retrofit): IHomeScreenRemoteDataSource {
        return apiInterface.create(IHomeScreenRemoteDataSource::class.java)
    }


    @Provides
    @Singleton
    fun provideJsonParser(): Moshi {

        // Moshi asks adapters in the order they were added, so the custom ones win over
        // KotlinJsonAdapterFactory, which comes last as the reflective fallback for Kotlin
        // classes. CUIElementsAdapter is registered for the exact type List<ConversationBase>
        // only, not for other lists.
        return Moshi.Builder()
            .add(MoshiAdapters())
            .add(CommerceTransactionAdapter())
            .add(Types.newParameterizedType(List::class.java, ConversationBase::class.java), CUIElementsAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    @Provides
    @Singleton
    fun provideOffersRemoteDataSource(apiInterface: Retrofit): IOffersRemoteDataSource {
        return apiInterface.create(IOffersRemoteDataSource::class.java)
    }

    @Provides
    @Singleton
    fun provideOkHttpClientBuilder(
        dispatcher: Dispatcher,
        @DebugMode debugMode: Boolean,
        requestDefaultsInterceptor: RequestDefaultsInterceptor,
        applicationStatusModel: IApplicationStatusModel,
        localConfiguration: ILocalConfiguration
    ): OkHttpClient.Builder {

        val apiClientBuilder =
            OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)

        // Unlike Criteo and Taggstar, release builds get no logging interceptor here at all.
        if (debugMode) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            apiClientBuilder.addInterceptor(loggingInterceptor)
        }

        // With HTTP/2 ruled out, concurrent calls each need their own connection, bounded by the
        // dispatcher below.
        apiClientBuilder.protocols(listOf(Protocol.HTTP_1_1))
        // This is the singleton dispatcher from provideWebDispatcher, so every client built from
        // this builder shares its limit of 5 concurrent requests.
        apiClientBuilder.dispatcher(dispatcher)
        // If any step below throws IllegalStateException, the exception is ignored and the builder
        // is returned with whatever was added before the throw, possibly without the
        // request-defaults interceptor.
        try {
            // addInterceptor returns this same builder, so the interceptor lands on the builder
            // that is returned. Interceptors run in the order added, so in debug the logger sees
            // each request before RequestDefaultsInterceptor changes it.
            val interceptedBuilder = apiClientBuilder.addInterceptor(requestDefaultsInterceptor)
            val appName = applicationStatusModel.appName
            // LW is tested first: "Littlewoods" gives LITTLEWOODS, "veryie app" gives VERYIRELAND,
            // and any other name, including an empty one, gives VERY.
            val brand = if (appName.startsWith(LW, ignoreCase = true)) LW
                else if (appName.startsWith(VERYIE, ignoreCase = true)) VERYIRELAND else VERY
            // Converted to a string so that every header value is a string.
            val latestVersionCode = applicationStatusModel.installedVersionNumber.toString()
            val headers =
                mapOf(
                    X_BRAND to brand,
                    VERSION_NUMBER to latestVersionCode,
                    USER_AGENT to localConfiguration.userAgentApi
                )
            // The built client is not used; the builder itself is returned below
            interceptedBuilder.buildExtensions(headers)
        } catch (ex : IllegalStateException){

        }
        return apiClientBuilder
    }

    @Provides
    @Singleton
    fun provideOldSuggestionsRemoteDataSource(apiInterface: Retrofit): IOldSearchSuggestionsRemoteDataSource {
        return apiInterface.create(IOldSearchSuggestionsRemoteDataSource::class.java)
    }

    /**
     * Create an instance of the RecentlyViewed API
     */
    @Provides
    @Singleton
    fun provideRecentlyViewedRemoteDataSource(apiInterface: Retrofit): IRecommendationsRemoteDataSource {
        return apiInterface.create(IRecommendationsRemoteDataSource::class.java)
    }

    /**
     * Create an instance of the search recommendations API
     *
     * @param retrofit The retrofit instance
     *
     * @return Interface implementation to access the search recommendations service
     */
    @Provides
    @Singleton
    fun provideRecommendationsRemoteDataSource(retrofit: Retrofit): ISearchRecommendationsRemoteDataSource {
        // Same shared Retrofit as the apiInterface providers, under a different parameter name.
        return retrofit.create(ISearchRecommendationsRemoteDataSource::class.java)
    }

    @Provides
    @Singleton
    fun provideSaveForLaterRemoteDataSource(retrofit: Retrofit): ISaveForLaterRemoteDataSource {
        return retrofit.create(ISaveForLaterRemoteDataSource::class.java)
    }

    /**
     * Create an instance of the search results API
     *
     * @param retrofit The retrofit instance
     *
     * @return Interface implementation to access the search results service
     */
    @Provides
    @Singleton
    fun provideSearchRemoteDataSource(retrofit: Retrofit): ISearchResultsRemoteDataSource {
        return retrofit.create(ISearchResultsRemoteDataSource::class.java)
    }

    /**
     * Create an instance of the configuration API on the base config URL
     *
     * @param moshi The instance of [Moshi] JSON parser
     */
    @Provides
    @Singleton
    fun provideServiceConfigService(
        moshi: Moshi,
        localConfiguration: ILocalConfiguration,
        clientBuilder: OkHttpClient.Builder
    ): IConfigurationRemoteDataSource {

        // Uses the same shared builder as the API Retrofit, so the same dispatcher and
        // interceptors apply, but the base URL comes from localConfiguration.baseConfig and it
        // gets its own client.
        val retrofit = Retrofit.Builder().baseUrl(localConfiguration.baseConfig)
            .client(clientBuilder.build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

        return retrofit.create(IConfigurationRemoteDataSource::class.java)
    }

    @Provides
    @Singleton
    fun provideSettingsNativeRequestRepository(): SettingsNativeRequestRepository {
        // Built with no arguments; @Singleton keeps one instance for the app graph.
        return SettingsNativeRequestRepository()
    }

    @Provides
    @Singleton
    fun provideSorryPageRemoteDataSource(apiInterface: Retrofit):
            ISorryPageRemoteDataSource {
        return apiInterface.create(ISorryPageRemoteDataSource::class.java)
    }

    @Provides
    @Singleton
    fun provideSuggestionsRemoteDataSource(retrofit: Retrofit): ISearchSuggestionsRemoteDataSource {
        return retrofit.create(ISearchSuggestionsRemoteDataSource::class.java)
    }

    @Provides
    @Singleton
    fun provideTaggstarService(
        moshi: Moshi,
        @DebugMode debugMode: Boolean,
        localConfiguration: ILocalConfiguration
    ): ITaggstarRemoteDataSource {

        val loggingInterceptor = HttpLoggingInterceptor()
        if (debugMode) {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        } else {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        }

        val okhttpClientBuilder =
            OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
        val apiInterfaceBuilder =
            Retrofit.Builder().baseUrl(localConfiguration.taggstarUrl)
                .client(okhttpClientBuilder.build())
        // Same shape as the Criteo client, but the header map stays empty, so no User-Agent is
        // passed to buildExtensions.
        val logInterceptorBuilder = OkHttpClient.Builder().addInterceptor(loggingInterceptor)
        val headers: MutableMap<String, String> =
            HashMap()

        return apiInterfaceBuilder
            .client(
                logInterceptorBuilder.buildExtensions(
                    headers
                )
            )
            .addConverterFactory(
                MoshiConverterFactory.create(
                    moshi
                )
            )
            .build()
            .create(
                ITaggstarRemoteDataSource::class.java
            )
    }

    @Provides
    @Singleton
    fun provideWebDispatcher(): Dispatcher {
        // maxRequests caps concurrent calls across all hosts at 5, while OkHttp's per-host limit
        // keeps its default. The Criteo and Taggstar clients use their own default dispatchers
        // instead.
        val dispatcher = Dispatcher()
        dispatcher.maxRequests = 5
        return dispatcher
    }
}
