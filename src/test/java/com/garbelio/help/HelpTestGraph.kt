package com.garbelio.help

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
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
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stub.backend.StubBackend
import stub.device.AndroidKeyStoreProvider

/** The part of the app's graph that the help and chat jobs run through, joined as the app's modules join it. */
class HelpTestGraph {
    val context: Context = ApplicationProvider.getApplicationContext()
    val backend: StubBackend

    init {
        AndroidKeyStoreProvider.install()
    }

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
    val userData = PlatformModule.provideUserLocalDataSource(context)
    val basket = BasketRepository(ServicesModule.provideBasketService(retrofit), userData)
    val constructorSdk = ConstructorSdk(context)
    val sessionRepository = RepositoryModule().provideSessionRepository(
        ServicesModule.provideAccountService(retrofit), userData, prefs, basket, { RepositoryModule().provideCryptoUtils() },
        AkamiSecurityProvider(), statusModel, localConfiguration, constructorSdk,
    )
    val configurationStatus = ConfigurationStatusModel(localConfiguration, moshi)
    val configRepository = RepositoryModule().provideConfigRepository(
        ServicesModule.provideServiceConfigService(moshi, localConfiguration, clientBuilder),
        localConfiguration, configurationStatus,
    )
    val networkUtils = NetworkUtils(context)
    val sessionInterceptor = SessionInterceptor(
        ErrorStateCoordinator(networkUtils), basket,
        UpdateRemoteConfigurationUseCase(configRepository, localConfiguration), localConfiguration, sessionRepository,
        context, statusModel, deviceStatus, constructorSdk,
    )
    val consent = OneTrustConsentManager(context, "garbelio-app", prefs, false)
    val analytics = AnalyticsService(
        AwinAnalyticsAPI(sessionRepository, ServicesModule.provideAwinApi(retrofit), prefs, statusModel),
        AppsFlyerAnalyticsSDK(context, consent),
        CelebrusAnalyticsSDK(context, statusModel, localConfiguration, configurationStatus, firebaseConfig, consent),
        SolraRenAnalyticsSDK(context), FacebookAnalyticsSDK(context),
        FirebaseAnalyticsSDK(context, sessionRepository, consent), consent,
    )

    init {
        backend = StubBackend.start(context.getString(com.garbelio.R.string.api_url))
        runBlocking { sessionInterceptor.createSession() }
    }

    fun stop() = backend.stop()

    /** Runs the main looper, moving its clock on, until the condition holds (view models work on viewModelScope). */
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }
}
