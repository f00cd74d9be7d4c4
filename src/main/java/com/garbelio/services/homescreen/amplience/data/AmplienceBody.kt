/*
 * Request body for both home screen calls; recs defaults to Recs().
 */
package com.garbelio.services.homescreen.amplience.data

data class AmplienceBody(
    val content: AmplienceContent,
    val recs: Recs = Recs()
)
