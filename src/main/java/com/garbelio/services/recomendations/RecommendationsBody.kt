/*
 * Combines configs and options into the POST body; the defaults give exactly one config.
 */
package com.garbelio.services.recomendations

data class RecommendationsBody(
    val configs: List<Configs> = listOf(Configs()),
    val options: Options = Options()
)
