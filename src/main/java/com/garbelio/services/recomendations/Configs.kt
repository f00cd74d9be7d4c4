/*
 * Picks one provider and placement for a request, with defaults for both.
 */
package com.garbelio.services.recomendations

data class Configs(
    val provider: String = "recs2",
    val placement: String = "recently_viewed_1"
)
