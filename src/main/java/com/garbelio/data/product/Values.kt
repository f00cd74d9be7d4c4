/*
 * Options and swatch default to fresh instances, so both start non-null.
 */
package com.garbelio.data.product

import com.squareup.moshi.Json

data class Values(
    @Json(name = "options")
    var options: Options? = Options(),
    @Json(name = "swatch")
    var swatch: Swatch? = Swatch()
)
