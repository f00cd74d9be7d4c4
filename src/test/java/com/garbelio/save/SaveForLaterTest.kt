package com.garbelio.save

import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.repository.saved.SaveForLaterRepository
import com.garbelio.login.AccountTestGraph
import com.garbelio.services.module.ServicesModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The save-for-later sync rule under job D3 (the heart itself runs from the start in SearchStartTest): a sync keeps what the wish list holds and drops what was unsaved. */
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
    fun aSyncKeepsTheSavedProductsAndDropsTheUnsavedOnes() = runBlocking {
        val coat = ProductCardData(id = "P100", parentSKU = "P100", description = "Wool coat")
        repository.addItem(coat)
        repository.syncProducts(force = true) // re-reading the wish list keeps its products synced
        assertTrue(dao.isProductSynced("P100"))
        assertEquals(setOf("P100"), wishlist())

        repository.removeItem(coat)
        repository.syncProducts(force = true)
        assertEquals(null, dao.getProduct("P100"))
        assertTrue(wishlist().isEmpty())
    }
}
