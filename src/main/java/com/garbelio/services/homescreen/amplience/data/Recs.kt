/*
 * Groups a list of Config entries with Options; both default when omitted.
 */
package com.garbelio.services.homescreen.amplience.data

data class Recs(
    val configs: List<Config> = emptyList(),
    val options: Options = Options()
)
