/*
 * Holds API error collection settings; every field is nullable and both lists are untyped.
 */
package com.solraren.android.common.error.analysis

public class ApiErrorConfiguration(
    val validUrls: List<*>?,
    val validCustomHeaders: List<*>?,
    val collectRequestBody: Boolean?,
    val collectResponseBody: Boolean?,
    val collectStandardHeaders: Boolean?,
    val collectQueryParams: Boolean?
)
