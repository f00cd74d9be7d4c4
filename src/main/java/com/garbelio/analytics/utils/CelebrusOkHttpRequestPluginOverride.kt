/*
 * Implements the HTTP plugin with OkHttp. Each request builds a fresh client, sets the User-agent
 * from local configuration and runs synchronously through the Firebase Performance wrapper, so it
 * is recorded as a monitored network call. The response body is returned as text, and a missing
 * body becomes an empty string.
 */
package com.garbelio.analytics.utils

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.ixmefen.android.AbstractHttpRequestPlugin
import com.garbelio.services.config.remoteConfig.ILocalConfiguration

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class CelebrusOkHttpRequestPluginOverride(
    private val localConfiguration: ILocalConfiguration
) : AbstractHttpRequestPlugin {
    /**
     * Do a base Http GET to the specified url
     */
    override fun doHttpGet(requestUrl: String): String {

        val okHttpClient = OkHttpClient()

        val builder = Request.Builder()

        builder.addHeader("User-agent", localConfiguration.userAgentApi)

        // `execute` blocks the calling thread, and network errors propagate to the caller.
        return FirebasePerfOkHttpClient.execute(okHttpClient.newCall(builder.url(requestUrl).build())).body?.string() ?: ""
    }

    /**
     * Do a Http POST to the specified url with the specified string as a data payload.
     */
    override fun doHttpPost(collectionUrl: String?, payload: String): String {
        val okHttpClient = OkHttpClient()

        // The payload is sent as an octet-stream labelled as UTF-8.
        val requestBody: RequestBody = payload.toRequestBody("application/octet-stream; charset=utf-8".toMediaType())

        var responseBody = ""

        val builder = Request.Builder()

        builder.addHeader("User-agent", localConfiguration.userAgentApi)

        // A null collection URL sends nothing and returns an empty string.
        if (collectionUrl != null) {
            responseBody = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(builder.url(collectionUrl).post(requestBody).build())).body?.string() ?: ""
        }

        return responseBody
    }
}
