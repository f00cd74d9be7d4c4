package com.garbelio.basket

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.garbelio.TestAppGraph
import com.garbelio.basket.viewmodel.BasketViewModel
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.database.SystemDatabase
import com.garbelio.domain.download.DownloadFileUseCase
import com.garbelio.domain.extensions.ensureSecure
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.repository.departments.DepartmentRepository
import com.garbelio.domain.repository.help.HelpRepository
import com.garbelio.domain.repository.modal.AddToBasketBottomSheetRepository
import com.garbelio.domain.repository.navigation.NavigationRepository
import com.garbelio.domain.repository.saved.SaveForLaterRepository
import com.garbelio.domain.repository.sorryPage.SorryPageRepository
import com.garbelio.domain.repository.toolbar.ToolbarRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
import com.garbelio.platform.utils.network.NetworkUtils
import com.garbelio.selverel.repository.SelverelARRepository
import com.garbelio.services.module.ServicesModule
import com.garbelio.webview.core.CustomWebTabHandler
import com.garbelio.webview.script.WebViewJSInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs D5 and G2: the basket tab loads the basket page, and the page's updateBasketCount call sets the badge count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // TVGApp is not in the build yet
class BasketWebTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val graph = TestAppGraph(context)
    private val db = Room.inMemoryDatabaseBuilder(context, SystemDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun stop() = graph.stop()

    @Test
    fun basketPageLoadsAndBridgeUpdatesCount() {
        val retrofit = graph.retrofit
        val navigation = NavigationRepository()
        val bridge = WebViewJSInterface(graph.basket, graph.moshi, graph.analyticsService, graph.consentManager, SelverelARRepository())
        val viewModel = BasketViewModel(
            bridge, graph.configRepository, CustomWebTabHandler(context), graph.localConfiguration, graph.sessionInterceptor,
            graph.basket, graph.analyticsService, graph.consentManager, AddToBasketBottomSheetRepository(), graph.statusModel,
            graph.sessionRepository, NetworkUtils(context),
            BiometricsFlowHandler(graph.sessionRepository, DeviceStatusModel(context), graph.statusModel, navigation),
            CheckPathIsDepartmentUseCase(
                DepartmentRepository(ServicesModule.provideDepartmentsService(retrofit), db.departmentsDao, NetworkUtils(context)),
            ),
            ToolbarRepository(), navigation, DownloadFileUseCase(context),
            GetHelpContentFromIdUseCase(HelpRepository(ServicesModule.provideHelpRemoteDataSource(retrofit), graph.configRepository)),
            GetSorryPageContentUseCase(SorryPageRepository(ServicesModule.provideSorryPageRemoteDataSource(retrofit), graph.configRepository)),
            SaveForLaterRepository(ServicesModule.provideSaveForLaterRemoteDataSource(retrofit), db.sflProductDao, graph.moshi, graph.firebaseConfig),
            graph.firebaseConfig,
        )

        viewModel.attachWebView(context)

        // the web view loads the configured basket page, made secure as the app makes every page address
        val basketUrl = graph.configRepository.configurationModel.basketUrl.ensureSecure()
        assertEquals(basketUrl, shadowOf(viewModel.getWebView()).lastLoadedUrl)
        bridge.updateBasketCount("""{"count":3}""")
        assertEquals(3, graph.basket.count.value)
    }
}
