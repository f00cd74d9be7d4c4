package com.garbelio.domain.repository

import com.garbelio.data.internalconfig.BadRequest
import com.garbelio.data.internalconfig.IRemoteError
import com.garbelio.domain.ServiceException
import com.squareup.moshi.Moshi
import retrofit2.Response

/**
 * The outcome of a network request: a body, no body, or an error.
 */
sealed class ApiResponse<T> {
    companion object {
        fun <T> create(error: Throwable): ApiErrorResponse<T> = ApiErrorResponse(error)

        /**
         * A body that reports a service error (see [IRemoteError]) becomes an [ApiErrorResponse] with a
         * [ServiceException]; the error body of a failed request is read as a [BadRequest] when a parser is given.
         */
        fun <T> create(response: Response<T>, jsonParser: Moshi? = null): ApiResponse<T> {
            val body = response.body()
            return when {
                !response.isSuccessful -> {
                    val errorBody = response.errorBody()?.string().orEmpty()
                    val badRequest = runCatching {
                        jsonParser?.adapter(BadRequest::class.java)?.fromJson(errorBody)
                    }.getOrNull()
                    ApiErrorResponse(Error(errorBody.ifEmpty { response.message() }), badRequest)
                }
                body == null || response.code() == 204 -> ApiEmptyResponse()
                body is IRemoteError && body.hasError -> ApiErrorResponse(ServiceException(body))
                else -> ApiSuccessResponse(body)
            }
        }
    }
}

class ApiEmptyResponse<T> : ApiResponse<T>()

data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()

data class ApiErrorResponse<T>(val error: Throwable?, val badRequest: BadRequest? = null) : ApiResponse<T>()
