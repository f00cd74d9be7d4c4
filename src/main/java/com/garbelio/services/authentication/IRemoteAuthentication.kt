/*
 * Retrofit interface for sign-in state: each call POSTs a string map as the body to a path
 * relative to the base URL and suspends until a Response wrapping an AccountResponseDTO returns.
 * Five calls also send an optional sensor-data header. Non-success statuses come back inside the
 * Response rather than as thrown exceptions, so callers must check it.
 */
package com.garbelio.services.authentication

import com.garbelio.services.authentication.model.AccountResponseDTO

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface IRemoteAuthentication {

    @POST("rest/bean/sdg/rest/ExternalRESTIsLoggedInService/isSecureLoggedIn")
    suspend fun isSignedIn(@Body body: Map<String, String>, @Header(SECURE_SENSOR_HEADER) sensorData: String?): Response<AccountResponseDTO>

    @POST("rest/bean/sdg/rest/ExternalRESTLoginService/authenticateWithDateOfBirth")
    suspend fun dobSignIn(@Body body: Map<String, String>, @Header(SECURE_SENSOR_HEADER) sensorData: String?): Response<AccountResponseDTO>


    @POST("rest/bean/sdg/rest/ExternalRESTLoginService/authenticateWithProfileId")
    suspend fun profileSignIn(@Body body: Map<String, String>, @Header(SECURE_SENSOR_HEADER) sensorData: String?): Response<AccountResponseDTO>

    @POST("rest/bean/sdg/rest/ExternalRESTLoginService/loginWithToken")
    suspend fun tokenSignIn(@Body body: Map<String, String>, @Header(SECURE_SENSOR_HEADER) sensorData: String?): Response<AccountResponseDTO>

    @POST("rest/bean/sdg/rest/ExternalRESTLoginService/authenticate")
    suspend fun standardSignIn(@Body body: Map<String, String>, @Header(SECURE_SENSOR_HEADER) sensorData: String?): Response<AccountResponseDTO>

    /**
     * Unlike every other call here, logout sends no sensor-data header.
     */
    @POST("rest/bean/sdg/rest/ExternalRESTLogoutService/logout")
    suspend fun signOut(@Body body: Map<String, String>): Response<AccountResponseDTO>

    companion object {
        // Header name used by the five sign-in calls; a null sensorData omits the header.
        const val SECURE_SENSOR_HEADER = "X-acf-sensor-data"
    }
}
