/*
 * Bridges JavaScript calls from a hosted web page into native code. Each bridge method first hands
 * its method name and raw payload to recordWebhook. It then parses the payload with Moshi or
 * org.json and forwards the result to the analytics service, the basket or AR repository, or the
 * bound web view model. Until bindWebViewModel is called, view-model callbacks are dropped, but
 * analytics and repository calls still run. Parse failures are caught and logged inside each
 * method, except in saveForLater, which discards them. Besides the bound model, the only state is
 * the share timestamp.
 */
package com.garbelio.webview.script

import android.os.Build
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.Moshi
import com.garbelio.analytics.data.AddPaymentInfoAnalyticsEvent
import com.garbelio.analytics.data.AddShippingInfoEventAnalyticsEvent
import com.garbelio.analytics.data.BasketAnalyticsEvent
import com.garbelio.analytics.data.CheckoutAnalyticsEvent
import com.garbelio.analytics.data.SelverelAnalyticsEvent
import com.garbelio.analytics.data.ProductViewedAnalyticsEvent
import com.garbelio.analytics.data.RegisteredAnalyticsEvent
import com.garbelio.analytics.data.RemoveFromBasketAnalyticsEvent
import com.garbelio.analytics.data.SelectItemAnalyticsEvent
import com.garbelio.analytics.data.TransactionAnalyticsEvent
import com.garbelio.analytics.data.ViewBasketAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.consent.IConsentManager
import com.garbelio.data.commerce.CommerceTransaction
import com.garbelio.domain.analytics.AddPaymentInfoWebEvent
import com.garbelio.domain.analytics.AddShippingInfoEvent
import com.garbelio.domain.analytics.CheckoutWebEvent
import com.garbelio.domain.analytics.ContentWebEvent
import com.garbelio.domain.analytics.ItemWebEvent
import com.garbelio.domain.analytics.ProductSaveInfo
import com.garbelio.domain.analytics.RegistrationWebEvent
import com.garbelio.domain.analytics.SelectItemWebEvent
import com.garbelio.domain.analytics.ViewBasketWebEvent
import com.garbelio.domain.model.product.ProductSummary
import com.garbelio.domain.repository.homescreen.mapToEntity
import com.garbelio.domain.repository.saved.mapToProductCardData
import com.garbelio.domain.repository.session.IBasketRepository
import com.garbelio.selverel.model.SelverelResponse
import com.garbelio.selverel.repository.ISelverelARRepository
import com.garbelio.platform.extension.toPx
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.webview.model.AmplienceImageItem
import com.garbelio.webview.model.BasketCountWebEvent
import com.garbelio.webview.model.ShareButtonWebEvent
import com.garbelio.webview.model.UniversalVariableProductData
import com.garbelio.webview.viewmodel.TVGBaseWebViewModel
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import javax.inject.Inject

@Keep
class WebViewJSInterface @Inject constructor(
    private val basketRepository: IBasketRepository,
    private val jsonParser: Moshi,
    private val analyticsService: AnalyticsService,
    private val consentManager: IConsentManager,
    private val selverelRepository: ISelverelARRepository
) : BaseWebViewJSInterface() {

    /**
     * Null until bindWebViewModel runs; every use goes through ?. so page events that arrive
     * before binding reach no view model.
     */
    private var webViewModel: TVGBaseWebViewModel? = null

    /**
     * A later call replaces the earlier model, so only the most recently bound model receives
     * callbacks.
     */
    fun bindWebViewModel(viewModel: TVGBaseWebViewModel) {
        webViewModel = viewModel
    }

    @JavascriptInterface
    fun addedToBasket(content: String): Boolean {
        recordWebhook(
            "addedToBasket",
            "contentPayload: $content"
        )
        // Catches Throwable rather than Exception, so errors thrown by mapping or by the view
        // model also end in false instead of escaping to the bridge thread.
        return try {
            val contentWebEvent =
                jsonParser.adapter(ContentWebEvent::class.java).fromJson(content)
            // Analytics is sent before the recommendations are mapped, so a failure in mapToEntity
            // or addedToBasket still leaves the event sent but makes the method return false.
            contentWebEvent?.let {
                analyticsService.sendAnalyticsEvent(BasketAnalyticsEvent(content = it))
                // Map recommendedProducts from contentWebEvent to productRecommendations
                val productRecommendations = contentWebEvent.recommendedProducts.mapToEntity()

                // Pass productRecommendations to onAddedToBasket
                webViewModel?.addedToBasket(productRecommendations)
            }
            // True also when Moshi yields null, because nothing is sent in that case; false means
            // only that an exception was caught.
            true
        } catch (e: Throwable) {
            logError(this.logTag(), Throwable("addedToBasket: Parse error", e))
            false
        }
    }

    @JavascriptInterface
    fun registrationComplete(content: String): Boolean {
        recordWebhook(
            "registrationComplete",
            "contentPayload: $content"
        )
        return try {
            val registrationWebEvent =
                jsonParser.adapter(RegistrationWebEvent::class.java).fromJson(content)
            // Copies the email, customer type and account type fields into the analytics event;
            // other fields of the parsed event are not forwarded.
            registrationWebEvent?.let {
                analyticsService.sendAnalyticsEvent(
                    RegisteredAnalyticsEvent(
                        email = it.email,
                        customerType = it.customerType,
                        accountType = it.accountType
                    )
                )
            }
            true
        } catch (e: Exception) {
            logError(this.logTag(), Throwable("registrationComplete: Parse error", e))
            false
        }
    }

    @JavascriptInterface
    fun productView(content: String): Boolean {
        recordWebhook(
            "productView",
            "contentPayload: $content"
        )
        return try {
            val contentWebEvent =
                jsonParser.adapter(ContentWebEvent::class.java).fromJson(content)
            contentWebEvent?.let {
                // The card comes from the first productData entry only; with an empty list no card
                // is selected, but the analytics event below is still sent.
                if (it.productData.isNotEmpty()) {
                    webViewModel?.onProductCardSelected(
                        it.productData.first().mapToProductCardData()
                    )
                }
                analyticsService.sendAnalyticsEvent(ProductViewedAnalyticsEvent(content = it))
            }
            true
        } catch (e: Exception) {
            logError(this.logTag(), Throwable("productView: Parse error", e))
            false
        }
    }

    @JavascriptInterface
    fun checkoutValue(content: String): Boolean {
        recordWebhook(
            "checkoutValue",
            "contentPayload: $content"
        )
        return try {
            val checkoutWebEvent =
                jsonParser.adapter(CheckoutWebEvent::class.java).fromJson(content)
            // The parsed CheckoutWebEvent is passed whole as the transaction of the analytics
            // event.
            checkoutWebEvent?.let {
                analyticsService.sendAnalyticsEvent(CheckoutAnalyticsEvent(transaction = it))
            }
            true
        } catch (e: Exception) {
            logError(this.logTag(), Throwable("checkoutValue: Parse error", e))
            false
        }
    }

    @JavascriptInterface
    fun checkoutComplete(content: String): Boolean {
        recordWebhook(
            "checkoutComplete",
            "contentPayload: $content"
        )
        return try {
            val commerceTransaction =
                jsonParser.adapter(CommerceTransaction::class.java).fromJson(content)
            // Here the payload is parsed straight into CommerceTransaction, the same type the
            // transaction analytics event takes.
            commerceTransaction?.let {
                analyticsService.sendAnalyticsEvent(TransactionAnalyticsEvent(transaction = it))
            }
            true
        } catch (e: Exception) {
            logError(this.logTag(), Throwable("checkoutComplete: Parse error", e))
            false
        }
    }

    /**
     * Returns nothing to the page; a failed parse is visible only in the error log.
     */
    @JavascriptInterface
    fun selectItem(eventData: String) {
        recordWebhook(
            "selectItem",
            "contentPayload: $eventData"
        )
        logDebug(
            this.logTag(),
            "Select Item WebHook -> eventData $eventData"
        )
        try {
            val selectItemWebEvent = jsonParser
                .adapter(SelectItemWebEvent::class.java)
                .fromJson(eventData)

            selectItemWebEvent?.let {
                analyticsService.sendAnalyticsEvent(
                    SelectItemAnalyticsEvent(it)
                )
            }
        } catch (e: Exception) {
            logError(
                this.logTag(),
                Throwable(
                    "selectItem: Parse error",
                    e
                )
            )
        }
    }

    @JavascriptInterface
    fun viewBasket(eventData: String) {
        recordWebhook(
            "viewBasket",
            "contentPayload: $eventData"
        )
        // Logs under a fixed tag rather than logTag(), unlike selectItem and addPaymentInfo.
        logDebug(
            "viewBasketWebhook",
            "eventData $eventData"
        )
        try {
            val viewBasketWebEvent = jsonParser
                .adapter(ViewBasketWebEvent::class.java)
                .fromJson(eventData)

            viewBasketWebEvent?.let {
                analyticsService.sendAnalyticsEvent(
                    ViewBasketAnalyticsEvent(it)
                )
            }
        } catch (e: Exception) {
            logError(
                this.logTag(),
                Throwable(
                    "viewBasket: Parse error",
                    e
                )
            )
        }
    }

    @JavascriptInterface
    fun addPaymentInfo(eventData: String) {
        recordWebhook(
            "addPaymentInfo",
            "contentPayload: $eventData"
        )
        logDebug(
            this.logTag(),
            "addPaymentInfo -> eventData $eventData"
        )
        // Each analytics event below wraps the parsed web event unchanged.
        try {
            val addPaymentInfoWebEvent = jsonParser
                .adapter(AddPaymentInfoWebEvent::class.java)
                .fromJson(eventData)

            addPaymentInfoWebEvent?.let {
                analyticsService.sendAnalyticsEvent(
                    AddPaymentInfoAnalyticsEvent(it)
                )
            }
        } catch (e: Exception) {
            logError(
                this.logTag(),
                Throwable(
                    "addPaymentInfo: Parse error",
                    e
                )
            )
        }
    }

    @JavascriptInterface
    fun addShippingInfo(eventData: String) {
        recordWebhook(
            "addShippingInfo",
            "contentPayload: $eventData"
        )
        try {
            val addShippingInfoWebEvent = jsonParser
                .adapter(AddShippingInfoEvent::class.java)
                .fromJson(eventData)

            addShippingInfoWebEvent?.let {
                analyticsService.sendAnalyticsEvent(
                    AddShippingInfoEventAnalyticsEvent(it)
                )
            }
        } catch (e: Exception) {
            logError(
                this.logTag(),
                Throwable(
                    "addShippingInfo: Parse error",
                    e
                )
            )
        }
    }

    @JavascriptInterface
    fun removeFromBasket(eventData: String) {
        recordWebhook(
            "removeFromBasket",
            "contentPayload: $eventData"
        )
        logDebug(
            "removeFromBasketWebhook",
            "eventData $eventData"
        )
        // Parses an ItemWebEvent and sends it as a remove-from-basket analytics event.
        try {
            val addProductToBasketWebEventEvent = jsonParser
                .adapter(ItemWebEvent::class.java)
                .fromJson(eventData)

            addProductToBasketWebEventEvent?.let {
                analyticsService.sendAnalyticsEvent(
                    RemoveFromBasketAnalyticsEvent(it)
                )
            }
        } catch (e: Exception) {
            logError(
                this.logTag(),
                Throwable(
                    "removeFromBasket: Parse error",
                    e
                )
            )
        }
    }

    @JavascriptInterface
    fun saveForLater(content: String) {
        recordWebhook(
            "saveForLater",
            "contentPayload: $content"
        )
        // The parse error is swallowed with no log, so a malformed payload leaves no trace beyond
        // recordWebhook.
        try {
            val productSaveInfo = jsonParser
                .adapter(ProductSaveInfo::class.java)
                .fromJson(content)
            productSaveInfo?.let {
                // Passes the product's isAdded flag to onLoadingChanged.
                webViewModel?.onLoadingChanged(it.isAdded)
            }
        } catch (exception: Exception) {
            // Parse failures are ignored
        }
    }

    @JavascriptInterface
    fun share(obj: String) {
        recordWebhook(
            "share",
            "contentPayload: $obj"
        )
        // Ignore repeated share calls within one second
        if (System.currentTimeMillis() - lastShare <= 1000) {
            return
        }
        // Worked example: a call at 5000 ms sets lastShare to 5000; a call at 5800 is dropped (800
        // ≤ 1000) without moving lastShare, so a call at 6001 passes (1001 > 1000). The first call
        // always passes because lastShare starts at 0.
        lastShare = System.currentTimeMillis()
        try {
            val shareParams = jsonParser.adapter(ShareButtonWebEvent::class.java).fromJson(obj)
            shareParams?.let {
                webViewModel?.onShareButtonClicked(it)
            }
        } catch (exception: Exception) {
            logError(logTag(), Throwable("share: Parse error", exception))
        }
    }

    @JavascriptInterface
    fun deepLink(obj: String) {
        recordWebhook(
            "deepLink",
            "contentPayload: $obj"
        )
        try {
            // Expects an object with a link field; a null parse result or a null link opens
            // nothing.
            jsonParser.adapter(LinkHolder::class.java).fromJson(obj)?.link?.let {
                webViewModel?.openAppUrl(it)
            }
        } catch (exception: Exception) {
            logError(logTag(), Throwable("deepLink: Parse error", exception))
        }
    }

    @JavascriptInterface
    fun cuiIconPosition(content: String) {
        recordWebhook(
            "cuiIconPosition",
            "contentPayload: $content"
        )
        try {
            // getInt throws JSONException when top or left is missing or not a number; only that
            // exception type is caught here. Both values go through toPx before reaching
            // onScrollChanged.
            JSONObject(content).let {
                webViewModel?.onScrollChanged(
                    it.getInt("top").toPx,
                    it.getInt("left").toPx
                )
            }
        } catch (exception: JSONException) {
            logError(logTag(), exception)
        }
    }

    @JavascriptInterface
    fun updateBasketCount(content: String): Boolean {
        recordWebhook(
            "updateBasketCount",
            "contentPayload: $content"
        )
        return try {
            // A null parse result or a null count is sent as 0. For example, a payload of
            // {"count":3} calls updateCount(3).
            basketRepository.updateCount(
                jsonParser.adapter(BasketCountWebEvent::class.java).fromJson(content)?.count ?: 0
            )

            true
        } catch (exception: Exception) {
            logError(logTag(), Throwable("updateBasketCount: Parse error", exception))
            false
        }
    }

    @JavascriptInterface
    fun presentAR(obj: String) {
        recordWebhook(
            "presentAR",
            "contentPayload: $obj"
        )
        try {
            // On devices below API 29 (Android Q), the payload is recorded but not parsed and
            // nothing else happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                // The payload is used only when it has at least one EAN and a non-empty CMS
                // version. The repository is updated before onPageFinished and the analytics
                // event, so the AR data is stored by the time the page is marked finished.
                jsonParser.adapter(SelverelResponse::class.java).fromJson(obj)
                    ?.takeIf { it.productData.eans.isNotEmpty() && it.data.cmsVersion.isNotEmpty() }
                    ?.let {
                        logDebug("selverel", it.toString())
                        selverelRepository.updateSelverelData(it)
                        webViewModel?.onPageFinished()
                        analyticsService.sendAnalyticsEvent(SelverelAnalyticsEvent())
                    }
        } catch (exception: Exception) {
            logError(logTag(), Throwable("deepLink: Selverel Parse error", exception))
        }
    }

    @JavascriptInterface
    fun productVariable(
        content: String,
        ampString: String
    ) {
        // Takes two strings: the product JSON and a JSON object whose values each describe an
        // Amplience item.
        recordWebhook(
            "productVariable",
            "ampString: $ampString, contentPayload: $content"
        )
        try {
            val productDataAdapter = jsonParser.adapter(UniversalVariableProductData::class.java)
            val imageDataAdapters = jsonParser.adapter(AmplienceImageItem::class.java)
            val productData = productDataAdapter.fromJson(content)
            // Built before the null check, so a malformed ampString aborts the whole call even
            // when the product parsed.
            val amplienceItems = JSONObject(ampString)
            // The sequence is lazy, so items are parsed only until the first image is found.
            // Example: values {isImage:false} and then {isImage:true, url:"u"} give "u". A null
            // item or no image gives an empty imageUrl.
            if (productData != null) {
                // Use the url of the first Amplience item that is an image
                val image =
                    amplienceItems.keys().asSequence().map { key ->
                        imageDataAdapters.fromJson(amplienceItems.get(key).toString())
                    }.firstOrNull { it?.isImage ?: false }?.url
                    ?: ""
                productData.imageUrl = image
            }
            // A null product, or a null summary, means onProductSelected is not called.
            val productSummary: ProductSummary? = productData?.toProductSummary()
            if (productSummary != null) {
                webViewModel?.onProductSelected(productSummary)
            }
        } catch (exception: Exception) {
            logError(logTag(), Throwable("productVariable: Parse error", exception))
        }
    }

    /**
     * Takes no payload and only forwards to openPrivacyCenter on the bound model.
     */
    @JavascriptInterface
    fun manageCookiesClicked() {
        recordWebhook(
            "manageCookiesClicked",
            "No payload, " +
                "calls webViewModel?.openPrivacyPreferenceCenter()"
        )
        webViewModel?.openPrivacyCenter()
    }

    @JavascriptInterface
    fun allowReloadPage(reload: Boolean) {
        recordWebhook(
            "allowReloadPage",
            "allowReloadPage: $reload"
        )
        // The page's flag goes directly to setInteractive.
        webViewModel?.setInteractive(reload)
    }

    @JavascriptInterface
    fun signOut() {
        recordWebhook(
            "signOut",
            "No payload, " +
                "calls webViewModel?.showSignOutDialog()"
        )
        // Forwards to onPageReady on the bound model.
        webViewModel?.onPageReady()
    }

    @JavascriptInterface
    fun loadScreen(content: String) {
        recordWebhook(
            "loadScreen",
            "contentPayload: $content"
        )
        // The raw string goes to onScreenTracked unparsed.
        webViewModel?.onScreenTracked(content)
    }

    @JavascriptInterface
    fun authenticationRequired() {
        recordWebhook(
            "authenticationRequired",
            "No Payload: " +
                "calls webViewModel.processRequuresLoginRedirectPath()"
        )
        // Launching in the model's viewModelScope runs the redirect in a coroutine tied to that
        // model's lifetime, so it is cancelled when the model is cleared. The model is read again
        // inside the coroutine, so a rebind in between sends the redirect to the newer model.
        webViewModel?.viewModelScope?.launch {
            webViewModel?.processLoginRedirect("")
        }
    }

    @JavascriptInterface
    fun stopLoading(stopped: Boolean) {
        recordWebhook(
            "stopLoading",
            "stopped loading: $stopped"
        )
        // The stopped flag is only recorded; hideLoading runs for either value.
        webViewModel?.hideLoading()
    }

    /**
     * Moshi target for deepLink payloads of the form {"link": …}.
     */
    class LinkHolder(val link: String)

    /**
     * Epoch milliseconds of the last share that was passed on, read and written only by share for
     * the one-second gap.
     */
    private var lastShare: Long = 0
}
