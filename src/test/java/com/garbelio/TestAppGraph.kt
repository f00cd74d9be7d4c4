/*
 * Builds the app's core objects by hand from the same module providers and constructors, with a
 * backend started at the api_url address. Kotlin runs the init block and the property initializers
 * from top to bottom, so each object is made after everything it takes. The preferences, the
 * status model, the local configuration and the OkHttp client builder are single instances shared
 * by every object below that takes them. The analytics service is built only on first read, and
 * stop() shuts the backend down.
 */
package com.garbelio

import android.content.Context
import com.garbelio.analytics.apis.AwinAnalyticsAPI
import com.garbelio.analytics.sdks.AppsFlyerAnalyticsSDK
import com.garbelio.analytics.sdks.CelebrusAnalyticsSDK
import com.garbelio.analytics.sdks.FacebookAnalyticsSDK
import com.garbelio.analytics.sdks.FirebaseAnalyticsSDK
import com.garbelio.analytics.sdks.SolraRenAnalyticsSDK
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.consent.OneTrustConsentManager
import com.garbelio.domain.constructor.ConstructorSdk
import com.garbelio.domain.error.ErrorStateCoordinator
import com.garbelio.domain.model.configuration.ConfigurationStatusModel
import com.garbelio.domain.model.configuration.LocalConfiguration
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.repository.basket.BasketRepository
import com.garbelio.domain.repository.module.RepositoryModule
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.platform.injection.PlatformModule
import com.garbelio.platform.utils.network.NetworkUtils
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource
import com.garbelio.services.config.remoteConfig.UpdateRemoteConfigurationUseCase
import com.garbelio.services.cybersecurity.AkamiSecurityProvider
import com.garbelio.services.interceptor.RequestDefaultsInterceptor
import com.garbelio.services.module.ServicesModule
import stub.backend.StubBackend
import stub.device.AndroidKeyStoreProvider

/** The app's core objects joined as its modules join them (until TVGApp's component is in the build), with the backend stand-in running. */
class TestAppGraph(val context: Context) {
    /**
     * This init block comes before every property, so the key store provider is installed before
     * any of them is built.
     */
    init {
        AndroidKeyStoreProvider.install()
    }

    /**
     * The backend listens at the address in R.string.api_url, read from the given context.
     */
    val backend: StubBackend = StubBackend.start(context.getString(R.string.api_url))
    /**
     * This one preferences object is passed to the remote config source, the status model, the
     * local configuration, the session repository, the consent manager and the Awin API.
     */
    val prefs = PlatformModule.provideAppPreferences(context)
    val firebaseConfig = FirebaseRemoteConfigurationDataSource(prefs)
    val statusModel = ApplicationStatusModel(context, prefs, DeviceStatusModel(context), firebaseConfig)
    val localConfiguration = LocalConfiguration(context, false, prefs, statusModel)
    val moshi = ServicesModule.provideJsonParser()
    /**
     * The same dispatcher goes to the client builder and to RequestDefaultsInterceptor.
     */
    private val dispatcher = ServicesModule.provideWebDispatcher()
    /**
     * This one builder is shared by retrofit and the config service.
     */
    private val clientBuilder = ServicesModule.provideOkHttpClientBuilder(
        dispatcher, false,
        RequestDefaultsInterceptor(statusModel, dispatcher, localConfiguration, context, ServicesModule.provideSettingsNativeRequestRepository()),
        statusModel, localConfiguration,
    )
    /**
     * The basket, account and Awin services are all made from this retrofit.
     */
    val retrofit = ServicesModule.provideAPIInterface(moshi, localConfiguration, clientBuilder)
    val configurationStatusModel = ConfigurationStatusModel(localConfiguration, moshi)
    /**
     * Each RepositoryModule() call makes a new module instance. Only the provider's result is
     * kept.
     */
    val configRepository = RepositoryModule().provideConfigRepository(
        ServicesModule.provideServiceConfigService(moshi, localConfiguration, clientBuilder), localConfiguration, configurationStatusModel,
    )
    val userData = PlatformModule.provideUserLocalDataSource(context)
    val basket = BasketRepository(ServicesModule.provideBasketService(retrofit), userData)
    val constructorSdk = ConstructorSdk(context)
    /**
     * The lambda passed to provideSessionRepository returns this one cryptoUtils on every call.
     */
    val cryptoUtils = RepositoryModule().provideCryptoUtils() // @Singleton in the app
    val sessionRepository = RepositoryModule().provideSessionRepository(
        ServicesModule.provideAccountService(retrofit), userData, prefs, basket, { cryptoUtils },
        AkamiSecurityProvider(), statusModel, localConfiguration, constructorSdk,
    )
    /**
     * This DeviceStatusModel is a second instance, separate from the one built into statusModel.
     */
    val sessionInterceptor = SessionInterceptor(
        ErrorStateCoordinator(NetworkUtils(context)), basket,
        UpdateRemoteConfigurationUseCase(configRepository, localConfiguration), localConfiguration, sessionRepository,
        context, statusModel, DeviceStatusModel(context), constructorSdk,
    )
    val consentManager = OneTrustConsentManager(context, context.getString(R.string.consent_id), prefs, false)
    /**
     * Being lazy, none of the analytics SDKs, including Celebrus and its initialise call, is built
     * until analyticsService is first read.
     */
    val analyticsService by lazy {
        AnalyticsService(
            AwinAnalyticsAPI(sessionRepository, ServicesModule.provideAwinApi(retrofit), prefs, statusModel),
            AppsFlyerAnalyticsSDK(context, consentManager),
            CelebrusAnalyticsSDK(context, statusModel, localConfiguration, configurationStatusModel, firebaseConfig, consentManager)
                .apply { initialise() }, // as TVGApp does at start
            SolraRenAnalyticsSDK(context), FacebookAnalyticsSDK(context),
            FirebaseAnalyticsSDK(context, sessionRepository, consentManager), consentManager,
        )
    }

    /**
     * This stops only the backend. The other objects are left as they are.
     */
    fun stop() = backend.stop()
}
