// Stand-in for Constructor's io.constructor.data.interceptor.RequestInterceptor: adds the API key, client id, session
// and user id to each request of the fragment's OkHttp client.
package io.constructor.data.interceptor

import io.constructor.data.local.PreferencesHelper
import io.constructor.data.memory.ConfigMemoryHolder
import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor(
    private val preferencesHelper: PreferencesHelper,
    private val configMemoryHolder: ConfigMemoryHolder,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.newBuilder()
            .addQueryParameter("key", preferencesHelper.apiKey)
            .addQueryParameter("i", preferencesHelper.id)
            .addQueryParameter("s", preferencesHelper.getSessionId().toString())
            .apply { configMemoryHolder.userId?.let { addQueryParameter("ui", it) } }
            .build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}
