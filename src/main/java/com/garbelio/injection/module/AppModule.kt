/*
 * Registers, in the application-wide singleton component, the Hilt bindings for several app-level
 * use cases and the biometrics authenticator. Each one is built from the application context plus
 * collaborators already in the graph. No provider carries a scope annotation, so Hilt calls the
 * provider again for every injection point instead of reusing one instance. The two pass-through
 * providers re-expose the application context and the @AppPreferences preferences under their
 * plain types, so requests for unqualified Context or SharedPreferences resolve to them.
 */
package com.garbelio.injection.module

import android.content.Context
import android.content.SharedPreferences

import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.application.usecase.ConnectionSettingsUseCase
import com.garbelio.application.usecase.IInstallReferrerUseCase
import com.garbelio.application.usecase.InstallReferrerUseCase
import com.garbelio.application.usecase.LaunchReferrerUseCase
import com.garbelio.application.usecase.RequestUserConsentUseCase
import com.garbelio.biometrics.BiometricsAuthenticator
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.IConsentManager
import com.garbelio.data.qualifier.AppPreferences
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.domain.model.application.IDeviceStatusModel
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.domain.permissions.PermissionRequestUseCase
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.utils.ICryptoUtils
import com.garbelio.login.usecase.SignInWithTokenUseCase
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.interceptor.IApplicationStatusModel

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Declared as an object, so Hilt calls these providers without creating a module instance.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * The consent use case is built with the application context, not an activity, so it cannot
     * depend on any screen's lifetime.
     */
    @Provides
    fun provideRequestConsentUseCase(
        @ApplicationContext context: Context,
        consentManager: IConsentManager
    ): IRequestUserConsentUseCase {
        return RequestUserConsentUseCase(context, consentManager)
    }

    /**
     * Binding bare Context here means any constructor that asks for an unqualified Context
     * receives the application context.
     */
    @Provides
    fun provideContext(@ApplicationContext context: Context): Context {
        return context
    }

    @Provides
    fun provideSharedPrefs(@AppPreferences pref : SharedPreferences) : SharedPreferences {
        return pref
    }

    @Provides
    fun providePermissionRequestUseCase(@ApplicationContext context: Context): IPermissionRequestUseCase {
        return PermissionRequestUseCase(context)
    }

    @Provides
    fun provideInstallReferrerUseCase(
        @ApplicationContext context: Context,
        analyticsService: AnalyticsService,
        pref: SharedPreferences
    ): IInstallReferrerUseCase {
        return InstallReferrerUseCase(context, analyticsService, pref)
    }

    // not a binding: the activity-context constructor of LaunchReferrerUseCase is (it reads the launching intent)
    fun provideLaunchReferrerUseCase(
        @ApplicationContext context: Context,
        analyticsService: AnalyticsService,
        statusModel: IApplicationStatusModel
    ) : LaunchReferrerUseCase {
        return LaunchReferrerUseCase(context, analyticsService, statusModel);
    }

    @Provides
    fun provideConnectionSettingsUseCase(@ApplicationContext context: Context): IConnectionSettingsUseCase {
        return ConnectionSettingsUseCase(context)
    }

    /**
     * Because this provider is unscoped, each injection point gets its own
     * BiometricsAuthenticator. The SignInWithTokenUseCase argument comes from the provider in
     * LoginModule.
     */
    @Provides
    fun provideBiometricsAuth(
        @ApplicationContext context: Context,
        sessionRepository: SessionRepository,
        signInWithTokenUseCase: SignInWithTokenUseCase,
        deviceStatusModel: IDeviceStatusModel,
        cryptoUtils: ICryptoUtils,
        analyticsService: AnalyticsService,
        config: IConfigurationStatusModel,
        navigationRepository: INavigationRepository
    ): IBiometricsAuthenticator {
        // Arguments are passed positionally, so their order must match the BiometricsAuthenticator
        // constructor.
        return BiometricsAuthenticator(
            context,
            sessionRepository,
            signInWithTokenUseCase,
            deviceStatusModel,
            cryptoUtils,
            analyticsService,
            config,
            navigationRepository
        )
    }
}
