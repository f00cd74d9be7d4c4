/*
 * Pairs a provider with a placement, defaulting to recs2 and homepage_1.
 */
package com.garbelio.services.homescreen.amplience.data

data class Config(
    val provider: String = "recs2",
    val placement: String = "homepage_1"
)
