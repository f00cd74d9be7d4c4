/*
 * Builds OkHttp clients that add fixed headers to every request, and parses JSON strings with
 * Moshi.
 */
package com.garbelio.services.extensions

import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

fun OkHttpClient.Builder.buildExtensions(headers: Map<String, String>): OkHttpClient {
    try {
        this.addInterceptor { chain: Interceptor.Chain ->
            val original: Request = chain.request()
            val requestBuilder: Request.Builder = original.newBuilder()
            // Keeps the original method and body. addHeader appends, so a header already on the
            // request gets a second value rather than being replaced.
            requestBuilder.method(original.method, original.body)
            headers.forEach { (key, value) ->
                requestBuilder.addHeader(key, value)
            }
            val request: Request = requestBuilder.build()
            chain.proceed(request)
        }
    } catch (exp: Exception) {
    }
    return this.build()
}

inline fun <reified T : Any> Moshi.parseJsonFile(data: String): T {
    return this.adapter(T::class.java).fromJson(data) as T
}
