/*
 * Wraps the single deliveryKey sent as content in AmplienceBody.
 */
package com.garbelio.services.homescreen.amplience.data

data class AmplienceContent(
    val deliveryKey: String // e.g. AmplienceKey.KEY_HOME
)
