package com.garbelio.services.homescreen.amplience.data

internal data class AmplienceContent(
    val deliveryKey: String // e.g. AmplienceKey.KEY_HOME
)
