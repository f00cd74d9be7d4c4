/*
 * Moshi-mapped image with a URL and alt text read from alt_text.
 */
package com.garbelio.data.product

import com.squareup.moshi.Json

data class Image (

	@Json(name = "url")     var url     : String? = null,
	@Json(name = "alt_text") var altText : String? = null

)
