/*
 * Wraps redirect details under the JSON key "data", defaulting to an empty RedirectData.
 */
package com.garbelio.data.product

import com.squareup.moshi.Json

data class Redirect(@Json(name = "data") var data: RedirectData? = RedirectData())
