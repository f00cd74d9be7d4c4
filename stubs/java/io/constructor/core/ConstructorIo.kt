// Stand-in for Constructor's core io.constructor.core.ConstructorIo (not served), written from the app's ConstructorSdk.
// start keeps the key and service URL in the SDK's preferences through the tree's own DaggerAppComponent; the client id
// and session number are kept there too, the user id in memory. The Constructor service can't be had, so each behaviour
// event is recorded on the device in [events], with the client, session and user it belongs to.
package io.constructor.core

import android.content.Context
import io.constructor.injection.component.AppComponent
import io.constructor.injection.component.DaggerAppComponent
import io.constructor.injection.module.AppModule

object ConstructorIo {
    data class Event(val action: String, val params: Map<String, Any?>)

    private lateinit var component: AppComponent
    private val recorded = mutableListOf<Event>()
    val events: List<Event> get() = recorded

    fun start(context: Context, config: ConstructorIoConfig) {
        component = DaggerAppComponent.builder().appModule(AppModule(context.applicationContext)).build()
        component.preferencesHelper.apply {
            apiKey = config.apiKey
            serviceUrl = config.serviceUrl
        }
    }

    fun clientId(): String = component.preferencesHelper.id

    fun sessionId(): Int = component.preferencesHelper.getSessionId()

    fun generateNewClientId(id: String) {
        component.preferencesHelper.id = id
    }

    fun setUserId(id: String?) {
        component.configMemoryHolder.userId = id
    }

    fun searchFocused(term: String) = record("focus", "term" to term)

    fun searchSubmit(term: String, original_query: String, group_id: String?) =
        record("search", "term" to term, "original_query" to original_query, "group_id" to group_id)

    fun searchResultEvent(original_query: String, num_results: Int, item_ids: Array<String>?) =
        record("search-results", "term" to original_query, "num_results" to num_results, "item_ids" to item_ids?.toList())

    fun searchItemSelected(
        name: String,
        item_id: String,
        variation_id: String?,
        original_query: String,
        section: String?,
        result_id: String?,
    ) = record(
        "click_through", "name" to name, "item_id" to item_id, "variation_id" to variation_id,
        "term" to original_query, "section" to section, "result_id" to result_id,
    )

    fun suggestionSelected(value: String, original_query: String, section: String) =
        record("select", "term" to value, "original_query" to original_query, "section" to section)

    fun recommendedProductViewed(podId: String, numResults: Int, resultCount: Int, itemIds: String, sectionName: String) =
        record(
            "recommendation_result_view", "pod_id" to podId, "num_results_viewed" to numResults,
            "result_count" to resultCount, "item_ids" to itemIds, "section" to sectionName,
        )

    fun recommendedProductSelected(
        strategyName: String,
        podId: String,
        itemId: String,
        sectionName: String,
        resultId: String,
        resultCount: Int,
        resultPageNum: Int,
    ) = record(
        "recommendation_result_click", "strategy_id" to strategyName, "pod_id" to podId, "item_id" to itemId,
        "section" to sectionName, "result_id" to resultId, "result_count" to resultCount, "result_page" to resultPageNum,
    )

    private fun record(action: String, vararg params: Pair<String, Any?>) {
        recorded += Event(
            action,
            mapOf("i" to clientId(), "s" to sessionId(), "ui" to component.configMemoryHolder.userId, *params),
        )
    }
}
