/*
 * Retrofit interface that reports a completed checkout as a GET to an absolute URL, which bypasses
 * the base URL; fixed parameters sit in the URL string and each argument adds one query parameter.
 */
package com.garbelio.services.analytics.awin

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface IAwinRemoteTracker {

    /**
     * A null test argument leaves testMode out, since Retrofit skips null query values.
     */
    @GET("https://www.awin1.com/sread.php?tt=ns&tv=2&type=ap&p1=android&p30=customAttribution")
    fun checkoutComplete(
        @Query("merchant") merchant: String,
        @Query("p3") p1: String,
        @Query("ref") orderReference: String,
        @Query("cr") currencyCode: String,
        @Query("vc") voucherCode: String,
        @Query("parts") parts: String,
        @Query("cks") awc: String,
        @Query("p2") status: String,
        @Query("p4") versionNumber: String,
        @Query("amount") amount: String,
        @Query("ch") ch: String,
        @Query("testMode") test: String?
    ): Call<ResponseBody>
}
