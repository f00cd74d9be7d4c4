/*
 * Client for two POST endpoints under a base URL read from SdkConfiguration. One sends a JSON
 * payload of resource type and keys and decodes a JSON list of strings; the other uploads raw
 * bytes. Failures are logged and come back as a null list or false instead of being thrown.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.utils.http.HttpConnection
import com.solraren.android.internal.features.srm.SrmJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class SrmHttpClient(
  private val httpConnection: HttpConnection,
  private val configuration: SdkConfiguration
) {
  /**
   * Builds its own HttpConnection.
   */
  constructor(configuration: SdkConfiguration) : this(HttpConnection(), configuration)

  private val logger: Logger = Logger(SrmHttpClient::class.java.simpleName)

  /**
   * Read once on first use; if any link in the chain is null, the base is empty and requests go to
   * just /exist or /put.
   */
  private val baseUrl: String by lazy {
    configuration.root?.section?.group?.value?.text.orEmpty()
  }

  internal fun requestExistence(
    resourcesType: Int,
    keys: ArrayList<String>
  ): List<String>? {

    val payload = SrmJson.Payload(
      resourcesType = resourcesType,
      resourcesKeys = keys
    )

    val uri = "$baseUrl/exist"
    val requestBody = Json.encodeToString(SrmJson.Payload.serializer(), payload).toByteArray()
    val headers = mapOf(
      "Content-Type" to "application/json"
    )

    // Stays null after a transport exception, a missing body or a body that fails to decode; a
    // body of JSON null also gives null.
    var existingKeys: List<String>? = null
    val response = httpConnection.performPost(uri, requestBody, headers)
    response.exception?.let {
      logger.warnWithThrowable(it, "Failed to request resources existence at: $uri")
    } ?: run {
      try {
        existingKeys = response.stringResponse?.let { resp ->
          Json.decodeFromString<List<String>?>(resp)
        }
      } catch (serializationException: SerializationException) {
        logger.warnWithThrowable(
          throwable = serializationException,
          message = "Failed to parse exist JSON response"
        )
      } catch (illegalArgumentException: IllegalArgumentException) {
        logger.warnWithThrowable(
          throwable = illegalArgumentException,
          message = "Failed to parse exist JSON response"
        )
      }
    }

    return existingKeys
  }

  internal fun sendStaticResources(
    data: ByteArray
  ): Boolean {
    // The bytes are posted as given; this method does not compress them, although the headers
    // declare gzip.
    val uri = "$baseUrl/put"
    val headers = mapOf(
      "Content-Encoding" to "gzip",
      "Content-Type" to "application/octet-stream",
      "X-Proto-Schema-Version" to "1",
    )

    val response = httpConnection.performPost(uri, data, headers)
    response.exception?.let {
      logger.warnWithThrowable(it, "Failed to send static resources at: $uri")
      return false
    }

    // Success needs both no exception and a non-null body; anything else falls through to false.
    response.stringResponse?.let {
      logger.debug("Static resources successfully sent. SRM response: $it")
      return true
    }

    return false
  }
}
