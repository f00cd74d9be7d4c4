package com.garbelio.services.homescreen.amplience.data

internal data class AmplienceBody(
    val content: AmplienceContent,
    val recs: Recs = Recs()
)
