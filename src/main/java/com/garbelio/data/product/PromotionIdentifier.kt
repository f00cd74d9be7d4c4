/*
 * Describes a promotion label by colour, identifier and display name, all nullable strings read
 * from JSON.
 */
package com.garbelio.data.product

import com.squareup.moshi.Json

data class PromotionIdentifier(@Json(name = "colour") var colour: String? = null,
                               @Json(name = "identifier") var identifier: String? = null,
                               @Json(name = "displayName") var displayName: String? = null)
