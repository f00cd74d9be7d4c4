/*
 * Wires the CUI feature into the Hilt singleton graph: binds the Picasso loader and repository to
 * their interfaces, creates the remote data source from the app's Retrofit, and builds one shared
 * Picasso on its own OkHttp client. That client logs outside release builds, stamps every image
 * request with the configured user agent and caches responses on disk.
 */
package com.garbelio.cui.di

import android.content.Context
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.garbelio.cui.assets.INetworkAssetLoader
import com.garbelio.cui.assets.PicassoNetworkAssetLoader
import com.garbelio.cui.repository.CUIRepository
import com.garbelio.cui.repository.ICUIRepository
import com.garbelio.cui.service.ICUIRemoteDataSource
import com.garbelio.data.buildconfig.BuildType
import com.garbelio.data.qualifier.AppContext
import com.garbelio.data.qualifier.DebugMode
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
interface CUIModule {
    /**
     * Singleton, so all views share one loader.
     */
    @Binds
    @Singleton
    fun provideAssetLoader(assetLoader: PicassoNetworkAssetLoader): INetworkAssetLoader

    /**
     * Unscoped here, so each injection gets a new CUIRepository unless that class declares its own
     * scope.
     */
    @Binds
    fun bindRepository(repository: CUIRepository): ICUIRepository

    @Module
    @InstallIn(SingletonComponent::class)
    class CUIProvides {
        @Provides
        fun provideCUIService(apiInterface: Retrofit): ICUIRemoteDataSource {
            return apiInterface.create(ICUIRemoteDataSource::class.java)
        }

        @Provides
        @Singleton
        fun providePicassoClient(@DebugMode debugMode: Boolean, @AppContext context: Context,
                                 localConfig: ILocalConfiguration): Picasso {
            // Read once at creation, so a user agent changed later is not seen by this singleton
            // client.
            val localUserAgent = localConfig.localUserAgent
            val okHttpClientBuilder = OkHttpClient.Builder()
            if (BuildType.fromBuildConfig() != BuildType.RELEASE) {
                val loggingInterceptor = HttpLoggingInterceptor()
                // BASIC logs only request and response lines, without headers or bodies.
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
                okHttpClientBuilder.addInterceptor(loggingInterceptor)
            }
            okHttpClientBuilder.addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val remoteViewRequest = chain.request()
                    // addHeader appends rather than replaces, so a request already carrying a
                    // User-Agent ends up with two.
                    return chain.proceed(remoteViewRequest.newBuilder()
                            .addHeader("User-Agent", localUserAgent)
                            .build())
                }
            })
            // Disk cache in the app's cache directory: 1024 * 1024 * 10 = 10,485,760 bytes.
            okHttpClientBuilder.cache(Cache(context.cacheDir, 1024 * 1024 * 10L))
            val picasso = Picasso.Builder(context)
                    .downloader(OkHttp3Downloader(okHttpClientBuilder.build()))
                    .build()
            // Indicators mark each image by its source: memory, disk or network.
            if (debugMode) picasso.setIndicatorsEnabled(true)
            return picasso
        }
    }
}
