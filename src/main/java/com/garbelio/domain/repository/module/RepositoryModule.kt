/*
 * Hilt module for the app-wide component that builds repositories and helpers as singletons. The
 * @Provides methods construct each implementation by hand and return it under its interface type,
 * except the session provider, which returns the concrete SessionRepository. The nested interface
 * maps two interfaces to implementations through @Binds, so Dagger builds those classes itself
 * from their injectable constructors.
 */
package com.garbelio.domain.repository.module

import android.content.SharedPreferences
import com.garbelio.data.qualifier.AppPreferences
import com.garbelio.domain.constructor.IConstructorSdk
import com.garbelio.domain.repository.ISecureScreenRepository
import com.garbelio.domain.repository.SecureScreenRepository
import com.garbelio.domain.repository.basket.BasketRepository
import com.garbelio.domain.repository.config.ConfigRepository
import com.garbelio.domain.repository.modal.AddToBasketBottomSheetRepository
import com.garbelio.domain.repository.modal.IAddToBasketBottomSheetRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.navigation.NavigationRepository
import com.garbelio.domain.repository.session.IBasketRepository
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.repository.toolbar.ToolbarRepository
import com.garbelio.domain.utils.CipherUtils
import com.garbelio.domain.utils.ICryptoUtils
import com.garbelio.platform.model.IUserLocalDataSource
import com.garbelio.services.authentication.IRemoteAuthentication
import com.garbelio.services.config.IConfigurationRemoteDataSource
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.services.cybersecurity.AkamiSecurityProvider
import com.garbelio.services.cybersecurity.ISecurityProvider
import com.garbelio.services.interceptor.IApplicationStatusModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    @Provides
    @Singleton
    fun provideConfigRepository(
        remoteConfigSource: IConfigurationRemoteDataSource,
        localConfiguration: ILocalConfiguration,
        config: IConfigurationStatusModel
    ): IConfigurationRepository = ConfigRepository(
        remoteConfigSource,
        localConfiguration,
        config
    )

    @Provides
    @Singleton
    fun provideBottomSheetRepository(): IAddToBasketBottomSheetRepository = AddToBasketBottomSheetRepository()

    @Provides
    @Singleton
    fun provideNavigationRepository(): INavigationRepository = NavigationRepository()

    @Provides
    @Singleton
    fun provideToolbarRepository(): IToolbarRepository = ToolbarRepository()

    @Provides
    @Singleton
    fun provideSecureScreenRepository(): ISecureScreenRepository = SecureScreenRepository()

    /**
     * Every consumer of ICryptoUtils shares this one CipherUtils, built with
     * authenticationRequired = true.
     */
    @Provides
    @Singleton
    fun provideCryptoUtils(): ICryptoUtils = CipherUtils(authenticationRequired = true)

    /**
     * The result is returned as the concrete class, so consumers inject SessionRepository rather
     * than an interface. All nine dependencies come from this component's graph.
     */
    @Provides
    @Singleton
    fun provideSessionRepository(
        service: IRemoteAuthentication,
        userPreferences: IUserLocalDataSource,
        @AppPreferences appPreferences: SharedPreferences,
        basketRepo: IBasketRepository,
        cryptoUtilsLazy: dagger.Lazy<ICryptoUtils>,
        securityProvider: ISecurityProvider,
        applicationStatusModel: IApplicationStatusModel,
        localConfiguration: ILocalConfiguration,
        constructorSdk: IConstructorSdk
    ): SessionRepository = SessionRepository(
        service,
        userPreferences,
        appPreferences,
        basketRepo,
        cryptoUtilsLazy,
        securityProvider,
        applicationStatusModel,
        localConfiguration,
        constructorSdk
    )

    @Module
    @InstallIn(SingletonComponent::class)
    interface ProvideBind {

        // No scope is given here, so whether the bound instance is shared depends on any scope
        // declared on BasketRepository itself.
        @Binds
        fun provideBasketRepository(
            basketRepository: BasketRepository
        ): IBasketRepository

        @Binds
        fun provideSecurityProvider(
            securityProvider: AkamiSecurityProvider
        ): ISecurityProvider
    }
}
