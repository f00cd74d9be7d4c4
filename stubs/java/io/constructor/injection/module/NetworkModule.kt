// Stand-in for Constructor's io.constructor.injection.module.NetworkModule, whose provider factories the tree holds:
// the OkHttp client (request interceptor, logging), Moshi and the Retrofit instance on the configured service URL.
package io.constructor.injection.module

import com.squareup.moshi.Moshi
import io.constructor.data.interceptor.RequestInterceptor
import io.constructor.data.local.PreferencesHelper
import io.constructor.data.memory.ConfigMemoryHolder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object NetworkModule {
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    fun provideRequestInterceptor(
        preferencesHelper: PreferencesHelper,
        configMemoryHolder: ConfigMemoryHolder,
    ): RequestInterceptor = RequestInterceptor(preferencesHelper, configMemoryHolder)

    fun provideOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        requestInterceptor: RequestInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(requestInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()

    fun provideMoshi(): Moshi = Moshi.Builder().build()

    fun provideRetrofit(okHttpClient: OkHttpClient, moshi: Moshi, preferencesHelper: PreferencesHelper): Retrofit =
        Retrofit.Builder()
            .baseUrl(preferencesHelper.serviceUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
}
