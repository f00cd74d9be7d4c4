/*
 * Wraps the Constructor search SDK as an injected singleton. Building it starts the SDK with a key
 * and service URL from string resources and records the start time. The search and suggestion
 * methods log their arguments. Every tracking method forwards its values to the matching
 * ConstructorIo call, using the SDK's parameter names. The id properties read straight from the
 * SDK, and session joins the current session id with the recorded start time.
 */
package com.garbelio.domain.constructor

import android.content.Context
import com.garbelio.data.qualifier.AppContext
import com.garbelio.domain.R
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import io.constructor.core.ConstructorIo
import io.constructor.core.ConstructorIoConfig
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConstructorSdk @Inject constructor(@AppContext val context: Context) :
    IConstructorSdk {

    companion object {
        const val COID_COOKIE = "COID"
    }

    /**
     * Epoch milliseconds, as a string, taken once when this object is built; session reports it as
     * lastTime.
     */
    private var initTime: String

    /**
     * ConstructorIo.start must run before any other ConstructorIo call here. Putting it in the
     * singleton's init makes it run once, on first injection.
     */
    init {
        // Setup Constructor config
        val config = ConstructorIoConfig(
            context.resources.getString(R.string.constructor_key),
            context.resources.getString(R.string.constructor_service_url)
        )

        // Init Constructor
        ConstructorIo.start(context, config)
        initTime = System.currentTimeMillis().toString()
    }

    override fun searchFocused(searchTerm: String) {
        logDebug(logTag(), "searchFocused()")
        ConstructorIo.searchFocused(searchTerm)
    }

    override fun searchItemSelected(
        itemName: String,
        productId: String,
        variationId: String?,
        searchTerm: String,
        sectionName: String?,
        resultID: String?
    ) {
        logDebug(
            logTag(),
            "searchItemSelected($itemName, $productId, $variationId, $searchTerm, $sectionName, $resultID)"
        )
        // Maps productId to item_id and searchTerm to original_query; variationId, sectionName and
        // resultID pass through even when null.
        ConstructorIo.searchItemSelected(
            name = itemName,
            item_id = productId,
            variation_id = variationId,
            original_query = searchTerm,
            section = sectionName,
            result_id = resultID
        )
    }

    override fun searchResultEvent(searchTerm: String, resultCount: Int, productIds: Array<String>?) {
        logDebug(logTag(), "searchResultEvent($searchTerm, $resultCount, ${productIds?.contentToString()})")
        ConstructorIo.searchResultEvent(
            original_query = searchTerm,
            num_results = resultCount,
            item_ids = productIds
        )
    }

    override fun searchSubmit(searchTerm: String, originalQuery: String) {
        logDebug(logTag(), "searchSubmit($searchTerm, $originalQuery)")
        // The third argument is always null here.
        ConstructorIo.searchSubmit(searchTerm, originalQuery, null)
    }

    override fun suggestionSelected(
        searchTerm: String,
        originalQuery: String,
        section: AutoSuggestionSection
    ) {
        logDebug(logTag(), "suggestionSelected($searchTerm, $originalQuery, ${section.value})")
        ConstructorIo.suggestionSelected(
            value = searchTerm,
            original_query = originalQuery,
            section = section.value
        )
    }

    override fun setUserId(id: String?) {
        ConstructorIo.setUserId(id)
    }
    /**
     * Converts whatever sessionId() returns into a string, so session can embed it.
     */
    override val sessionId: String
        get() = ConstructorIo.sessionId().toString()

    override val clientId: String
        get() = ConstructorIo.clientId()

    override fun generateNewClientId() {
        // Supplies a fresh random UUID string as the new client id.
        ConstructorIo.generateNewClientId(UUID.randomUUID().toString())
    }

    override fun recommendedProductViewed(
        placement: String,
        resultId: String,
        numResultsViewed: Int,
        resultCount: Int,
        sectionName: String
    ) {
        // placement becomes the SDK's podId, and numResultsViewed becomes numResults.
        ConstructorIo.recommendedProductViewed(
            podId = placement,
            numResults = numResultsViewed,
            resultCount = resultCount,
            itemIds = resultId,
            sectionName = sectionName
        )
    }

    override fun recommendedProductSelected(
        placement: String,
        strategyId: String,
        customerId: String,
        sectionName: String,
        resultId: String,
        resultCount: Int,
        resultPositionOnPage: Int
    ) {
        // strategyId is sent as strategyName and placement as podId.
        ConstructorIo.recommendedProductSelected(
            strategyName = strategyId,
            podId = placement,
            itemId = customerId,
            sectionName = sectionName,
            resultId = resultId,
            resultCount = resultCount,
            resultPageNum = resultPositionOnPage
        )
    }

    /**
     * Hand-built JSON with both values inserted unquoted, so it stays valid only while sessionId
     * is numeric. For example, session 3 with initTime 12345 gives
     * {"sessionId":3,"lastTime":12345}.
     */
    override val session: String
        get() = "{\"sessionId\":$sessionId,\"lastTime\":$initTime}"
}
