/*
 * Builds the app's networking and session core by hand against a local backend and checks
 * configuration, session and request behaviour. startApp starts the backend on the api_url
 * resource and wires preferences, status models and LocalConfiguration. It then builds the Moshi
 * parser, one shared OkHttp builder carrying RequestDefaultsInterceptor, Retrofit, the config and
 * session repositories, and finally SessionInterceptor, each from the ones before. Each test uses
 * these fields for one concern: configuration fetch, Firebase activation, session creation and
 * resume, failure handling with the sorry page, or what the shared client adds to requests.
 * stopBackend ends the server after each test.
 */
package com.garbelio.services

import android.content.Context
import android.os.Looper
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import com.garbelio.domain.constructor.ConstructorSdk
import com.garbelio.domain.error.ErrorStateCoordinator
import com.garbelio.domain.model.configuration.ConfigurationStatusModel
import com.garbelio.domain.model.configuration.LocalConfiguration
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.repository.basket.BasketRepository
import com.garbelio.domain.repository.module.RepositoryModule
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.sorryPage.SorryPageRepository
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
import com.garbelio.platform.injection.PlatformModule
import com.garbelio.platform.model.IUserLocalDataSource
import com.garbelio.platform.utils.network.NetworkUtils
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.config.remoteConfig.UpdateRemoteConfigurationUseCase
import com.garbelio.services.cybersecurity.AkamiSecurityProvider
import com.garbelio.services.interceptor.RequestDefaultsInterceptor
import com.garbelio.services.module.ServicesModule
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stub.backend.StubBackend
import stub.device.AndroidKeyStoreProvider

/** Jobs A2 and A3: remote configuration, the backend session, the sorry page, and what every API request carries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // its own graph, not TVGApp's: the core is joined here step by step on purpose
class SessionBootstrapTest {
    /**
     * Application context supplied by Robolectric; every object built in startApp shares it.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var backend: StubBackend
    private lateinit var localConfiguration: LocalConfiguration
    /**
     * The builder, not a built client, is kept so the header test can add its own network
     * interceptor and still get every interceptor provideOkHttpClientBuilder installed.
     */
    private lateinit var clientBuilder: OkHttpClient.Builder
    private lateinit var retrofit: Retrofit
    private lateinit var configRepository: IConfigurationRepository
    private lateinit var userData: IUserLocalDataSource
    private lateinit var firebaseConfig: FirebaseRemoteConfigurationDataSource
    private lateinit var basket: BasketRepository
    /**
     * Assigned last in startApp because it needs the basket, the config use case and the session
     * repository.
     */
    private lateinit var sessionInterceptor: SessionInterceptor

    // The core of the graph, joined as the app's modules join it.
    @Before
    fun startApp() {
        // Registered first, before anything built below can reach for the Android key store.
        AndroidKeyStoreProvider.install()
        // The backend listens at the URL named by the app's api_url resource, so requests built
        // from the app's configuration reach it.
        backend = StubBackend.start(context.getString(com.garbelio.R.string.api_url))
        val prefs = PlatformModule.provideAppPreferences(context)
        firebaseConfig = FirebaseRemoteConfigurationDataSource(prefs)
        // This one status model is passed to the interceptor, the client builder, the session
        // repository and SessionInterceptor.
        val statusModel = ApplicationStatusModel(context, prefs, DeviceStatusModel(context), firebaseConfig)
        localConfiguration = LocalConfiguration(context, false, prefs, statusModel)
        val moshi = ServicesModule.provideJsonParser()
        val dispatcher = ServicesModule.provideWebDispatcher()
        val interceptor = RequestDefaultsInterceptor(
            statusModel, dispatcher, localConfiguration, context, ServicesModule.provideSettingsNativeRequestRepository(),
        )
        // The same builder also feeds Retrofit and the config service, so every service made from
        // it carries RequestDefaultsInterceptor.
        clientBuilder = ServicesModule.provideOkHttpClientBuilder(dispatcher, false, interceptor, statusModel, localConfiguration)
        retrofit = ServicesModule.provideAPIInterface(moshi, localConfiguration, clientBuilder)
        configRepository = RepositoryModule().provideConfigRepository(
            ServicesModule.provideServiceConfigService(moshi, localConfiguration, clientBuilder),
            localConfiguration,
            ConfigurationStatusModel(localConfiguration, moshi),
        )
        userData = PlatformModule.provideUserLocalDataSource(context)
        basket = BasketRepository(ServicesModule.provideBasketService(retrofit), userData)
        val constructorSdk = ConstructorSdk(context)
        // The crypto utilities are passed as a lambda, so the repository obtains them only when it
        // calls it.
        val sessionRepository = RepositoryModule().provideSessionRepository(
            ServicesModule.provideAccountService(retrofit), userData, prefs, basket, { RepositoryModule().provideCryptoUtils() },
            AkamiSecurityProvider(), statusModel, localConfiguration, constructorSdk,
        )
        sessionInterceptor = SessionInterceptor(
            ErrorStateCoordinator(NetworkUtils(context)), basket,
            UpdateRemoteConfigurationUseCase(configRepository, localConfiguration), localConfiguration, sessionRepository,
            context, statusModel, DeviceStatusModel(context), constructorSdk,
        )
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Reads the cookie string CookieManager holds for webUrl, splits it at semicolons and returns
     * the JSESSIONID value; for example, "a=1; JSESSIONID=xyz" gives "xyz". first throws when no
     * such cookie exists, so a missing session fails the test here.
     */
    private fun sessionCookie() = CookieManager.getInstance().getCookie(localConfiguration.webUrl).orEmpty()
        .split(";").map { it.trim() }.first { it.startsWith("JSESSIONID=") }.substringAfter("=")

    @Test
    fun remoteConfigurationIsFetchedForTheAppKeyAndApplied() = runBlocking {
        // The model is read once and checked again after the update, so the assertions below pass
        // only if the update fills in this same instance.
        val model = configRepository.configurationModel
        assertEquals("", model.phoneNumber) // the configuration the app ships

        // The use case is invoked as a function and returns true when the fetch succeeded and was
        // applied.
        assertTrue(UpdateRemoteConfigurationUseCase(configRepository, localConfiguration)())

        assertEquals("01 555 0100", model.phoneNumber)
        assertEquals(900L, model.updateFrequency)
        assertEquals("http://localhost:47810/basket.page", model.basketUrl)
        assertTrue(model.isLoginPath("/account/login.page"))
        // The update also records when it ran; zero would mean no update time was stored.
        assertNotEquals(0L, localConfiguration.timeLastConfigUpdate)
    }

    @Test
    fun firebaseParametersAreFetchedAndActivated() {
        firebaseConfig.initialise()
        // Firebase completes on the main looper, so the looper is idled until the status flow
        // holds a value; null means no answer yet.
        while (firebaseConfig.firebaseConfigStatusState.value == null) shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, firebaseConfig.firebaseConfigStatusState.value)
        assertTrue(firebaseConfig.getBoolean("amplience_homepage"))
        // An unknown key gives an empty string rather than an error.
        assertEquals("", firebaseConfig.getString("unknown_key"))
    }

    @Test
    fun sessionIsCreatedWithTheConfigurationAndResumed() = runBlocking {
        // createSession both loads the configuration and opens the backend session, as the two
        // state flows below show.
        sessionInterceptor.createSession()
        assertEquals(true, sessionInterceptor.configStatusState.value)
        assertEquals(true, sessionInterceptor.backendSessionState.value)
        // The cookie written by createSession names the session on the backend; the !! fails the
        // test if the backend knows no such session.
        val session = backend.session(sessionCookie())!!
        assertEquals(0, basket.count.value)

        // The count is changed only on the backend, so resume has to fetch it.
        session.basketCount = 2
        sessionInterceptor.resumeSession()
        // Resuming keeps the same JSESSIONID and copies the backend's basket count into both the
        // repository flow and the stored user data.
        assertEquals(session.id, sessionCookie())
        assertEquals(2, basket.count.value)
        assertEquals(2, userData.basketCount)
    }

    @Test
    fun failingSessionOrConfigurationKeepsTheShippedConfigurationAndLoadsTheSorryPage() = runBlocking {
        // Pointing baseConfig at a path the backend does not serve makes the configuration fetch
        // fail.
        localConfiguration.baseConfig = "http://localhost:47810/unknown/"
        UpdateRemoteConfigurationUseCase(configRepository, localConfiguration)()
        // The failed fetch leaves the shipped empty phone number in place.
        assertEquals("", configRepository.configurationModel.phoneNumber)

        val sorryPage = GetSorryPageContentUseCase(
            SorryPageRepository(ServicesModule.provideSorryPageRemoteDataSource(retrofit), configRepository),
        )
        // The sorry page content is fetched from the backend, which serves it with code SD999.
        assertEquals("SD999", sorryPage.execute()?.errorCode)

        // With the backend stopped, starting a session returns false and the sorry page use case
        // returns null rather than throwing.
        backend.stop()
        assertTrue(!basket.startOrResumeSession())
        assertNull(sorryPage.execute())
    }

    @Test
    fun apiRequestsCarryTheSiteParametersHeadersAndSessionCookie() {
        // A session cookie is placed in CookieManager for webUrl; the client is expected to copy
        // it into the Cookie header of API requests.
        CookieManager.getInstance().setCookie(localConfiguration.webUrl, "JSESSIONID=abc")
        var sent: Request? = null
        // Network interceptors run after application interceptors, so this one sees the request as
        // it goes out, with all defaults added; it records the request and passes it on unchanged.
        val client = clientBuilder.addNetworkInterceptor { chain -> chain.request().also { sent = it }.let(chain::proceed) }.build()

        // The response is closed at once, since only the outgoing request is checked.
        client.newCall(Request.Builder().url("http://localhost:47810/configServer?arg1=x").build()).execute().close()

        val request = sent!!
        assertEquals("sdg-json", request.url.queryParameter("atg-rest-output"))
        assertEquals("VERYIRELAND", request.url.queryParameter("arg3"))
        // The request's own arg1 stays single-valued next to the added parameters.
        assertEquals(listOf("x"), request.url.queryParameterValues("arg1"))
        assertEquals("VERYIRELAND", request.header("siteId"))
        assertEquals("VERYIRELAND", request.header("Brand"))
        assertEquals(localConfiguration.userAgentApi, request.header("User-Agent"))
        // endsWith allows other cookies to come before JSESSIONID.
        assertTrue(request.header("Cookie")!!.endsWith("JSESSIONID=abc"))
    }
}
