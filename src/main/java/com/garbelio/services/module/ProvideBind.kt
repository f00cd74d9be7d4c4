/*
 * Tells Hilt which concrete class to inject, app-wide, for each of four interfaces. The remote
 * data source, network utils and experimentation bindings are @Singleton, so one instance serves
 * the whole app; the date-time binding carries no scope here.
 */
package com.garbelio.services.module

import com.garbelio.platform.utils.datetime.ISystemDateTime
import com.garbelio.platform.utils.datetime.SystemDateTime
import com.garbelio.platform.utils.network.INetworkUtils
import com.garbelio.platform.utils.network.NetworkUtils
import com.garbelio.services.config.IFeatureRemoteDataSource
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource
import com.garbelio.services.experimentation.ExperimentationModel
import com.garbelio.services.experimentation.IExperimentationModel

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
interface ProvideBind {
    @Singleton
    @Binds
    fun provideRemoteConfigurationDataSource(
        dataSource: FirebaseRemoteConfigurationDataSource
    ): IFeatureRemoteDataSource

    @Singleton
    @Binds
    fun provideNetworkUtils(
        networkUtils: NetworkUtils
    ): INetworkUtils

    @Singleton
    @Binds
    fun provideExperimentationModel(
        experimentationModel: ExperimentationModel
    ): IExperimentationModel

    @Binds
    fun providesSystemDateTime(sysDateTime: SystemDateTime): ISystemDateTime
}
