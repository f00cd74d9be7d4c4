/*
 * Describes API error collection as one standard-header flag plus a list of rules; each rule
 * carries an optional URL, status code and body content, three collection flags, and lists of body
 * attribute paths and custom headers.
 */
package com.solraren.android.common.error.analysis

public class ApiErrorConfigurationV2(
    val collectStandardHeaders: Boolean,
    val collectionRules: List<CollectionRule>
) {

    enum class ApiErrorsType(val value: String) {
        REQUEST("request"),
        RESPONSE("response"),
        REQUEST_RESPONSE("request-response");

        override fun toString(): String {
            return value
        }

        companion object {
            fun fromValue(value: String): ApiErrorsType? {
                // Looks up an entry by its string value, so "request-response" gives
                // REQUEST_RESPONSE; an unknown string gives null instead of throwing.
                return values().firstOrNull { it.value == value }
            }
        }
    }

    data class CustomHeader(
        val headerName: String,
        val encrypted: Boolean,
        val type: ApiErrorsType?
    )

    data class BodyAttributePath(
        val path: String,
        val encrypted: Boolean,
        val primary: Boolean,
        val type: ApiErrorsType?
    )

    class CollectionRule(
        val url: String?,
        val statusCode: Int?,
        val bodyContent: String?,
        val collectQueryParams: Boolean,
        val collectRequestBody: Boolean,
        val collectResponseBody: Boolean,
        val bodyAttributePaths: List<BodyAttributePath>,
        val customHeaders: List<CustomHeader>
    )
}
