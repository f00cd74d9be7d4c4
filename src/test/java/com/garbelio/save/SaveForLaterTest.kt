package com.garbelio.save

import androidx.lifecycle.SavedStateHandle
import com.garbelio.domain.download.DownloadFileUseCase
import com.garbelio.domain.extensions.ensureSecure
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.repository.departments.DepartmentRepository
import com.garbelio.domain.repository.help.HelpRepository
import com.garbelio.domain.repository.modal.AddToBasketBottomSheetRepository
import com.garbelio.domain.repository.saved.SaveForLaterRepository
import com.garbelio.domain.repository.sorryPage.SorryPageRepository
import com.garbelio.domain.repository.toolbar.ToolbarRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
import com.garbelio.login.AccountTestGraph
import com.garbelio.platform.utils.network.NetworkUtils
import com.garbelio.save.viewmodel.SaveForLaterViewModel
import com.garbelio.save.viewmodel.SflProductViewModel
import com.garbelio.save.viewmodel.WishlistItemsViewModel
import com.garbelio.selverel.repository.SelverelARRepository
import com.garbelio.services.module.ServicesModule
import com.garbelio.webview.core.CustomWebTabHandler
import com.garbelio.webview.script.WebViewJSInterface
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs D3 and D4: the heart on a product card saves and unsaves on the backend's wish list and in Room; the saved list and wish-list pages load. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // TVGApp is not in the build yet
class SaveForLaterTest {
    private val app = AccountTestGraph()
    private val dao = app.db.sflProductDao
    private val repository = SaveForLaterRepository(
        ServicesModule.provideSaveForLaterRemoteDataSource(app.retrofit), dao, app.moshi, app.firebaseConfig,
    )

    @After
    fun stop() = app.stop()

    private fun wishlist() = app.backend.session(
        android.webkit.CookieManager.getInstance().getCookie(app.localConfiguration.webUrl).split(";").map { it.trim() }
            .first { it.startsWith("JSESSIONID=") }.substringAfter("="),
    )!!.wishlist.keys

    @Test
    fun heartSavesAndUnsavesOnTheServerAndInRoom() = runBlocking {
        val viewModel = SflProductViewModel(repository, app.analytics)
        val coat = ProductCardData(id = "P100", parentSKU = "P100", description = "Wool coat")

        viewModel.onSaveIconClick(coat)
        app.await { viewModel.saveStateFlow().value["P100"] == true }
        app.await { dao.isProductSynced("P100") }
        assertEquals(setOf("P100"), wishlist())

        repository.syncProducts(force = true) // re-saving the wish list keeps its products
        assertTrue(dao.isProductSynced("P100"))

        viewModel.onSaveIconClick(coat)
        app.await { viewModel.saveStateFlow().value.isEmpty() }
        app.await { wishlist().isEmpty() }
        repository.syncProducts(force = true)
        assertEquals(null, dao.getProduct("P100"))
    }

    @Test
    fun savedListAndWishListPagesLoadInTheWebContainer() {
        val retrofit = app.retrofit
        val bridge = WebViewJSInterface(app.basket, app.moshi, app.analytics, app.consent, SelverelARRepository())
        val departments = CheckPathIsDepartmentUseCase(
            DepartmentRepository(ServicesModule.provideDepartmentsService(retrofit), app.db.departmentsDao, NetworkUtils(app.context)),
        )
        val help = GetHelpContentFromIdUseCase(HelpRepository(ServicesModule.provideHelpRemoteDataSource(retrofit), app.configRepository))
        val sorry = GetSorryPageContentUseCase(SorryPageRepository(ServicesModule.provideSorryPageRemoteDataSource(retrofit), app.configRepository))
        val saved = SaveForLaterViewModel(
            bridge, app.configRepository, CustomWebTabHandler(app.context), app.localConfiguration, app.sessionInterceptor,
            app.analytics, app.consent, AddToBasketBottomSheetRepository(), app.statusModel, app.sessionRepository,
            NetworkUtils(app.context), app.biometricsFlowHandler, departments, ToolbarRepository(), app.navigation,
            DownloadFileUseCase(app.context), help, sorry, repository, app.firebaseConfig,
        )
        saved.attachWebView(app.context)
        val savedListUrl = app.configRepository.configurationModel.savedListUrl
        assertEquals(savedListUrl.ensureSecure(), shadowOf(saved.getWebView()).lastLoadedUrl)

        // a wish list's route hands its address on
        val wishListUrl = "${app.localConfiguration.webUrl}/wishlist/items?wishlistId=W1"
        val items = WishlistItemsViewModel(
            bridge, app.configRepository, SavedStateHandle(mapOf("wish_list_url" to wishListUrl)), CustomWebTabHandler(app.context),
            app.localConfiguration, app.sessionInterceptor, app.analytics, app.consent, AddToBasketBottomSheetRepository(),
            app.statusModel, app.sessionRepository, NetworkUtils(app.context), app.biometricsFlowHandler, departments,
            ToolbarRepository(), app.navigation, DownloadFileUseCase(app.context), help, sorry, app.basket, app.firebaseConfig,
        )
        items.attachWebView(app.context)
        assertEquals(wishListUrl.ensureSecure(), shadowOf(items.getWebView()).lastLoadedUrl)
    }
}
