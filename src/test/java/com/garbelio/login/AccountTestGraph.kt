package com.garbelio.login

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.garbelio.analytics.apis.AwinAnalyticsAPI
import com.garbelio.analytics.sdks.AppsFlyerAnalyticsSDK
import com.garbelio.analytics.sdks.CelebrusAnalyticsSDK
import com.garbelio.analytics.sdks.FacebookAnalyticsSDK
import com.garbelio.analytics.sdks.FirebaseAnalyticsSDK
import com.garbelio.analytics.sdks.SolraRenAnalyticsSDK
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.consent.OneTrustConsentManager
import com.garbelio.database.SystemDatabase
import com.garbelio.domain.constructor.ConstructorSdk
import com.garbelio.domain.error.ErrorStateCoordinator
import com.garbelio.domain.model.configuration.ConfigurationStatusModel
import com.garbelio.domain.model.configuration.LocalConfiguration
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.repository.basket.BasketRepository
import com.garbelio.domain.model.departments.ContinueBrowsingItem
import com.garbelio.domain.repository.departments.IContinueBrowsingRepository
import com.garbelio.domain.repository.module.RepositoryModule
import com.garbelio.domain.repository.navigation.NavigationRepository
import com.garbelio.domain.repository.offer.OffersRepository
import com.garbelio.domain.repository.search.file.SearchListFile
import com.garbelio.domain.repository.search.old.SuggestionsRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.login.usecase.SignOutUseCase
import com.garbelio.platform.injection.PlatformModule
import com.garbelio.platform.utils.network.NetworkUtils
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource
import com.garbelio.services.config.remoteConfig.UpdateRemoteConfigurationUseCase
import com.garbelio.services.cybersecurity.AkamiSecurityProvider
import com.garbelio.services.interceptor.RequestDefaultsInterceptor
import com.garbelio.services.module.ServicesModule
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import org.robolectric.Shadows.shadowOf
import stub.backend.StubBackend
import stub.device.AndroidKeyStoreProvider

/** The part of the app's graph that the account and saved-list jobs run through, joined as the app's modules join it. */
class AccountTestGraph {
    val context: Context = ApplicationProvider.getApplicationContext()

    init {
        AndroidKeyStoreProvider.install()
        UAirship.takeOff(context as Application, AirshipConfigOptions.Builder().build(), null) // as the app's autopilot does
    }

    val backend: StubBackend = StubBackend.start(context.getString(com.garbelio.R.string.api_url))
    val prefs = PlatformModule.provideAppPreferences(context)
    val firebaseConfig = FirebaseRemoteConfigurationDataSource(prefs)
    val deviceStatus = DeviceStatusModel(context)
    val statusModel = ApplicationStatusModel(context, prefs, deviceStatus, firebaseConfig)
    val localConfiguration = LocalConfiguration(context, false, prefs, statusModel)
    val moshi = ServicesModule.provideJsonParser()
    val clientBuilder = ServicesModule.provideOkHttpClientBuilder(
        ServicesModule.provideWebDispatcher(), false,
        RequestDefaultsInterceptor(
            statusModel, ServicesModule.provideWebDispatcher(), localConfiguration, context,
            ServicesModule.provideSettingsNativeRequestRepository(),
        ),
        statusModel, localConfiguration,
    )
    val retrofit = ServicesModule.provideAPIInterface(moshi, localConfiguration, clientBuilder)
    val configurationStatus = ConfigurationStatusModel(localConfiguration, moshi)
    val userData = PlatformModule.provideUserLocalDataSource(context)
    val basket = BasketRepository(ServicesModule.provideBasketService(retrofit), userData)
    val constructorSdk = ConstructorSdk(context)
    val cryptoUtils = RepositoryModule().provideCryptoUtils()
    val sessionRepository = RepositoryModule().provideSessionRepository(
        ServicesModule.provideAccountService(retrofit), userData, prefs, basket, { cryptoUtils },
        AkamiSecurityProvider(), statusModel, localConfiguration, constructorSdk,
    )
    val configRepository = RepositoryModule().provideConfigRepository(
        ServicesModule.provideServiceConfigService(moshi, localConfiguration, clientBuilder),
        localConfiguration, configurationStatus,
    )
    val sessionInterceptor = SessionInterceptor(
        ErrorStateCoordinator(NetworkUtils(context)), basket,
        UpdateRemoteConfigurationUseCase(configRepository, localConfiguration), localConfiguration, sessionRepository,
        context, statusModel, deviceStatus, constructorSdk,
    )
    val db: SystemDatabase = Room.inMemoryDatabaseBuilder(context, SystemDatabase::class.java).allowMainThreadQueries().build()
    val navigation = NavigationRepository()
    val consent = OneTrustConsentManager(context, context.getString(com.garbelio.R.string.consent_id), prefs, false)
    val analytics = AnalyticsService(
        AwinAnalyticsAPI(sessionRepository, ServicesModule.provideAwinApi(retrofit), prefs, statusModel),
        AppsFlyerAnalyticsSDK(context, consent),
        CelebrusAnalyticsSDK(context, statusModel, localConfiguration, configurationStatus, firebaseConfig, consent)
            .apply { initialise() }, // as TVGApp does at start
        SolraRenAnalyticsSDK(context), FacebookAnalyticsSDK(context),
        FirebaseAnalyticsSDK(context, sessionRepository, consent), consent,
    )
    val biometricsFlowHandler = BiometricsFlowHandler(sessionRepository, deviceStatus, statusModel, navigation)

    fun signOutUseCase() = SignOutUseCase(
        sessionRepository, sessionInterceptor, basket, cryptoUtils,
        object : IContinueBrowsingRepository { // ContinueBrowsingRepository is not in the build yet: its table only
            override suspend fun getContinueBrowsingList() = TODO()
            override suspend fun insert(item: ContinueBrowsingItem) = TODO()
            override suspend fun deleteAll() = db.continueBrowsingDao.deleteAll()
        },
        OffersRepository(ServicesModule.provideOffersRemoteDataSource(retrofit), userData, sessionInterceptor), statusModel,
        SuggestionsRepository(ServicesModule.provideOldSuggestionsRemoteDataSource(retrofit), SearchListFile(context)),
        constructorSdk,
    )

    fun stop() {
        db.close()
        backend.stop()
    }

    /** Runs the main looper until the condition holds (view models work on viewModelScope). */
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
