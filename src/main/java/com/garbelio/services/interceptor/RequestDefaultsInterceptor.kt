/*
 * Decorates every outgoing OkHttp request with site parameters, fixed headers and the WebView
 * cookies for webUrl. It then writes the response's Set-Cookie values back into that same cookie
 * store, so the CookieManager is the state shared between the outbound and inbound steps. A
 * matching cookie raises the shared dispatcher's request limit, and any exception from the chain
 * comes back as a code 999 response.
 */
package com.garbelio.services.interceptor

import android.content.Context
import android.webkit.CookieManager

import com.garbelio.data.qualifier.AppContext
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.R
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.services.networkRequests.SettingsNativeRequestRepository

import javax.inject.Inject

import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class RequestDefaultsInterceptor @Inject constructor(
    private val applicationStatusModel: IApplicationStatusModel,
    private val dispatcher: Dispatcher,
    private val localConfiguration: ILocalConfiguration,
    @AppContext
    private val context: Context,
    settingsNativeRequestsRepository: SettingsNativeRequestRepository
) : RequestDefaultsInterceptorBaseClass(settingsNativeRequestsRepository),
    Interceptor {
    @Synchronized
    fun syncResponseCookieHeaders(cookies: List<String>): Boolean {
        val cookieManager = CookieManager.getInstance()
        for (cookie in cookies) {
            logDebug(logTag(), "COOKIE STRING $cookie")
            cookieManager.setCookie(
                localConfiguration.webUrl,
                cookie.replace("sameSite=None;", "SameSite=None;")
                    .replace("secure;", "Secure;")
            )
        }

        cookieManager.flush()
        return cookies
            .filter { it.contains("DYN_USER_ID") || it.contains("AWSELB") }
            .isNotEmpty()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalUrl = request.url
        val siteId = localConfiguration.apiKey
        val userAgent = localConfiguration.userAgentApi

        var url = originalUrl.newBuilder()
            .addQueryParameter("atg-rest-output", "sdg-json")

        // If the caller already set arg1, siteId goes into arg3. For example, ?arg1=x becomes
        // ?arg1=x&atg-rest-output=sdg-json&arg3=<siteId>. Otherwise siteId is added as arg1.
        url = if (originalUrl.queryParameterValues("arg1").isNotEmpty()) {
            url.addQueryParameter("arg3", siteId)
        } else {
            url.addQueryParameter("arg1", siteId)
        }

        // addHeader appends, so a header already on the request, or a custom header with the same
        // name, ends up with several values instead of replacing the existing one.
        val requestBuilder = request.newBuilder()
            .addHeader(CONTENT_TYPE, "application/json; charset=utf-8")
            .addHeader("User-Agent", userAgent)
            .addHeader("Accept-Language", "en-GB,en-US;q=0.8")
            .addHeader(APP_VERSION_NUMBER, applicationStatusModel.installedVersionNumber.toString())
            .addHeader(BRAND, siteId)
            .addHeader(SITE_ID, siteId)
            .addHeader("x-apikey", "YOUR_X_API_KEY")

        if (applicationStatusModel.traceHeadersEnabledToggle) {
            // Gives a fresh random value per request of the form 00-<32 hex>-<16 hex>-01.
            requestBuilder.addHeader(TRACE_PARENT_HEADER, generateTraceParentHeader())
        }

        for ((key, value) in applicationStatusModel.customHeaders) {
            requestBuilder.addHeader(key, value.toString())
        }

        var cookies = CookieManager.getInstance()?.getCookie(localConfiguration.webUrl) ?: ""
        // OkHttp rejects non-ASCII header values, so non-breaking spaces are percent-encoded
        // first. Any other invalid character makes addHeader throw, and the Cookie header is then
        // logged and dropped.
        cookies = cookies.replace("\u00A0", "%C2%A0")

        // No cookies, or a null CookieManager, leaves an empty string, and no Cookie header is
        // sent.
        if (cookies.isNotEmpty()) {
            try {
                requestBuilder.addHeader(COOKIE_HEADER, cookies)
            } catch (e: java.lang.Exception) {
                logError("Add Cookie Header", e.message.toString())
            }
        }

        requestBuilder.url(url.build())

        var mappedRequest = requestBuilder.build()

        logDebug(
            logTag(),
            "RequestDefaultsInterceptor \n OriginalUrl : $originalUrl \n Header Cookie: ${mappedRequest.headers(
                COOKIE_HEADER
            )}"
        )

        try {
            val response = chain.proceed(mappedRequest)
            val cookieHeaders = response.headers(SET_COOKIE_HEADER)
            val detectProfileCookie = syncResponseCookieHeaders(cookieHeaders)

            if (detectProfileCookie) {
                // Raise the dispatcher's concurrent request limit once a session cookie is seen.
                dispatcher.maxRequests = 5;
            }
            return response
        } catch (e: Exception) {
            // The failure becomes a response with code 999 and the exception message, or a default
            // string when the message is null. The body holds the exception text in braces, so
            // callers see a response, not an exception.
            return Response.Builder()
                .request(mappedRequest)
                .protocol(Protocol.HTTP_1_1)
                .code(999)
                .message(e.message ?: context.getString(R.string.default_network_error))
                .body("{${e}}".toResponseBody())
                .build()
        }
    }

    companion object {
        private const val SITE_ID = "siteId"
        private const val BRAND = "Brand"
        const val COOKIE_HEADER = "Cookie"
        private const val SET_COOKIE_HEADER = "Set-Cookie"
        const val ACCEPT_LANGUAGE_HEADER = "Accept-Language"
        const val USER_AGENT_HEADER = "User-Agent"
        const val APP_VERSION_NUMBER = "Version-Number"
        private const val TRACE_PARENT_HEADER = "TraceParent"
        private const val CONTENT_TYPE = "Content-Type"
        /**
         * The six default header names in lowercase; Cookie, TraceParent, x-apikey and custom
         * headers are not included.
         */
        val REPORTABLE_HEADERS =
            listOf(CONTENT_TYPE, BRAND, SITE_ID, USER_AGENT_HEADER, ACCEPT_LANGUAGE_HEADER, APP_VERSION_NUMBER).map(String::lowercase)
    }
}
