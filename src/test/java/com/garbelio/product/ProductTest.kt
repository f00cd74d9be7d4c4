/*
 * Drives a product page opened from a deep link through AccountFromTheStart's helpers. openProduct
 * launches the link, then waits for the product route and for a WebView that has loaded the
 * product URL. Each test then calls that page's JavaScript bridge and waits on the result,
 * checking the added-to-basket sheet's view model and the share chooser's inner send intent.
 */
package com.garbelio.product

import android.content.Intent
import com.garbelio.login.AccountFromTheStart
import com.garbelio.product.viewmodel.AddedToBasketViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs D1, D2 and D7 from the start: a product link opens the product page, whose bridge opens the sheet and shares. */
@RunWith(RobolectricTestRunner::class)
class ProductTest : AccountFromTheStart() {
    /**
     * Takes the last matching WebView, so a page loaded later wins. last throws while nothing
     * matches, and the runCatching in openProduct turns that into another poll.
     */
    private fun productPage() = webViews().last { shadowOf(it).lastLoadedUrl.orEmpty().contains("red-dress.prd") }

    private fun openProduct() {
        launch("veryie://shop/red-dress.prd") // D1
        until { activity.navigationRepository.mainNavController?.currentDestination?.route.orEmpty().startsWith("product_screen") }
        until { runCatching { productPage() }.isSuccess }
    }

    @Test
    fun aProductLinkOpensTheProductPage() = openProduct()

    @Test
    fun addedToBasketOnThePageOpensTheSheetWithItsRecommendations() {
        openProduct()
        bridge(productPage()).addedToBasket( // D2
            """{"productData": [{"catalogueID": "RD1", "quantity": 1}], "recommendedProducts": {"title": "You may also like",
               "products": [{"brand": "Garbelio", "description": "Blue scarf", "url": "/blue-scarf.prd"}]}}""",
        )
        val sheet = viewModel<AddedToBasketViewModel>("product_screen?productId={productId}?productUrl={productUrl}")
        until { sheet.bottomSheetVisibilityFlow().value && sheet.addedToBasketData.value?.title == "You may also like" }
    }

    @Test
    fun shareOnThePageSendsTheChooser() {
        openProduct()
        bridge(productPage()).share("""{"link": "http://localhost:47810/shop/red-dress.prd?ref=home"}""") // D7
        until { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        // The chooser wraps the real share. Its EXTRA_INTENT holds the ACTION_SEND intent, whose
        // text must carry the product path.
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assert(send.getStringExtra(Intent.EXTRA_TEXT).orEmpty().contains("red-dress.prd"))
    }
}
