// Stand-in for the Solraren session-replay/analytics SDK's facade (not served by any registry): the members that the
// app's wrapper (com.garbelio.analytics.sdks.SolraRenAnalyticsSDK) calls. It keeps the screen views and transactions
// sent while the user is opted in; opting in gives a user id kept in the app's preferences, opting out forgets it.
package com.solraren.android

import android.content.Context
import com.solraren.android.api.model.CustomVar
import com.solraren.android.api.model.Transaction
import java.util.UUID

object Solraren {
    private const val PREFERENCES = "solraren"
    private const val USER_ID = "user_id"

    private var userId: String? = null

    val screenViews = mutableListOf<Pair<String, List<CustomVar>>>()
    val transactions = mutableListOf<Transaction>()

    @JvmStatic
    fun optIn(context: Context) {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        userId = preferences.getString(USER_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(USER_ID, it).apply() }
    }

    @JvmStatic
    fun optOut(context: Context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().remove(USER_ID).apply()
        userId = null
        screenViews.clear()
        transactions.clear()
    }

    @JvmStatic
    fun getUserId(): String? = userId

    @JvmStatic
    fun send(screenName: String, vararg customVars: CustomVar) {
        if (userId != null) screenViews.add(screenName to customVars.toList())
    }

    @JvmStatic
    fun sendTransaction(transaction: Transaction) {
        if (userId != null) transactions.add(transaction)
    }
}
