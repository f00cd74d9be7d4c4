package com.garbelio.save

import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.repository.saved.SaveForLaterRepository
import com.garbelio.login.AccountTestGraph
import com.garbelio.save.viewmodel.SflProductViewModel
import com.garbelio.services.module.ServicesModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job D3 on its view model (SavedTabTest's start path reaches the heart, whose tap has not yet reached the server): the heart saves and unsaves on the wish list and in Room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the view model on its own, without TVGApp's start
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
}
